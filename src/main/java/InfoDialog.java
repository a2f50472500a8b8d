/*
 * A non-modal dialog that shows an HTML page from a URL in a read-only editor pane. The pane sits
 * inside a fixed 335x150 scroll pane, with an icon-only close button below it. The constructor
 * does all the work: it loads the page or a fallback message, styles the scroll pane, wires the
 * button and packs.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public class InfoDialog extends JDialog {
 
    private static InfoDialog dialog; 
  
  /**
   * ic is the close button's only visual, because its border, content area and focus ring are not
   * painted.
   */
  public InfoDialog(Frame frame, URL page,String title, ImageIcon ic) {
        super(frame, title, false);
        getContentPane().setBackground(Color.white);  
        JEditorPane editorPane= new JEditorPane();
        editorPane.setEditable(false);
 
        try {
            editorPane.setPage(page);
        } 
        
        catch (IOException e) {
          
            // A failed load shows a plain message followed by the URL text instead of the page.
            editorPane.setText("No se cargo el archivo" + page);
        }
 
        JScrollPane helpScrollPane = new JScrollPane(editorPane);
        // No horizontal bar is ever shown; the vertical bar appears only when the page is taller
        // than the view.
        helpScrollPane.setHorizontalScrollBarPolicy(
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        helpScrollPane.setVerticalScrollBarPolicy(
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        helpScrollPane.setOpaque(false);
        
        helpScrollPane.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        helpScrollPane.setPreferredSize(new Dimension(335, 150));
         JScrollBar verticalBar=helpScrollPane.getVerticalScrollBar();
    	   verticalBar.setOpaque(false);
    	  // Child components 0 and 1 of the transparent vertical bar are whitened. This depends on
    	  // the look and feel giving the bar at least two children.
    	  verticalBar.getComponent(0).setBackground(Color.white);
    	  verticalBar.getComponent(1).setBackground(Color.white);

    	//	Create Close button
        JButton closeButton = new JButton(ic);
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setFocusPainted(false);
        closeButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        closeButton.setAlignmentX(CENTER_ALIGNMENT);
        
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                // Every Acerca or Instrucciones click builds a new dialog, so this one is released.
                dispose();
               
            }
        });
         
        // Closing from the window frame disposes the dialog as well, matching the close button.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Pressing Enter in the dialog fires the close button.
        getRootPane().setDefaultButton(closeButton);
        Container contentPane = getContentPane();
        contentPane.setLayout(new BoxLayout(contentPane,BoxLayout.PAGE_AXIS));
        contentPane.add(helpScrollPane);
		 contentPane.add(closeButton);
        this.setResizable(false);
        pack();
        
        
    }
  
 
}
