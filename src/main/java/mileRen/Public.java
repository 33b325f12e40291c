package mileRen;

import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Public {
	/**
	 * rce is the index of the prompt on screen, on counts correct key presses and off counts wrong
	 * ones.
	 */
	protected static int rce = 0,on = 0,off = 0;

	public static void main(String[] args) {
		ImageIcon pic1 = new ImageIcon(Public.class.getResource("/image/11.png")),
			pic2 = new ImageIcon(Public.class.getResource("/image/18.png")),
			pic3 = new ImageIcon(Public.class.getResource("/image/36.png")),
			pic4 = new ImageIcon(Public.class.getResource("/image/37.png")),
			pic5 = new ImageIcon(Public.class.getResource("/image/310.png")),
			pic6 = new ImageIcon(Public.class.getResource("/image/311.png")),
			pic7 = new ImageIcon(Public.class.getResource("/image/312.png")),
			pic8 = new ImageIcon(Public.class.getResource("/image/54.png")),
			pic9 = new ImageIcon(Public.class.getResource("/image/55.png"));
		JFrame frame = new JFrame();
		JLabel label = new JLabel();
		JPanel panel = new JPanel();
		Random Ran = new Random();
		// The first draw covers only 0 to 4, so the opening prompt is always one that G accepts.
		rce = Ran.nextInt(5);
		frame.add(label);
		frame.add(panel);
		label.setFont(new Font("Dialog", Font.BOLD, 40));
		label.setBounds(180, 10, 80, 46);
		frame.setSize(250, 100);
		frame.setResizable(false);
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Shows the character (or picture) for the current index and the score once a second
		TimerTask task = new TimerTask(){
			@Override
			public void run() {
				// Every branch sets both text and icon, so a picture never lingers under a
				// character or the reverse.
				if(rce == 0){
					label.setText("王"); 
					label.setIcon(null); 
				}
				if(rce == 1){
					label.setText("一");
					label.setIcon(null);
				}
				if(rce == 2){
					label.setText("戋");
					label.setIcon(null);
				}
				if(rce ==3){
					label.setText(""); 
					label.setIcon(pic1); 
				}
				if(rce == 4){
					label.setText("王");
					label.setIcon(null); 
				}
				if(rce == 5){
					label.setText("土");
					label.setIcon(null);
				}
				if(rce == 6){
					label.setText("士");
					label.setIcon(null); 
				}
				if(rce == 7){
					label.setText("二");
					label.setIcon(null);
				}
				if(rce == 8){
					label.setText("干");
					label.setIcon(null);
				}
				if(rce == 9){
					label.setText("");
					label.setIcon(pic2);
				}
				if(rce == 10){
					label.setText("十");
					label.setIcon(null);
				}
				if(rce == 11){
					label.setText("寸");
					label.setIcon(null);
				}
				if(rce == 12){
					label.setText("雨");
					label.setIcon(null);
				}
				if(rce == 13){
					label.setText("大");
					label.setIcon(null);
				}
				if(rce == 14){
					label.setText("犬");
					label.setIcon(null);
				}
				if(rce == 15){
					label.setText("古");
					label.setIcon(null);
				}
				if(rce == 16){
					label.setText("石");
					label.setIcon(null);
				}
				if(rce == 17){
					label.setText("三");
					label.setIcon(null);
				}
				if(rce ==18){
					label.setText(""); 
					label.setIcon(pic3); 
				}
				if(rce ==19){
					label.setText(""); 
					label.setIcon(pic4); 
				}
				if(rce == 20){
					label.setText("镸");
					label.setIcon(null);
				}
				if(rce == 21){
					label.setText("厂");
					label.setIcon(null);
				}
				if(rce == 22){
					label.setText("");
					label.setIcon(pic5);
				}
				if(rce == 23){
					label.setText("");
					label.setIcon(pic6); 
				}
				if(rce == 24){
					label.setText("");
					label.setIcon(pic7); 
				}
				if(rce == 25){
					label.setText("木");
					label.setIcon(null);
				}
				if(rce == 26){
					label.setText("西");
					label.setIcon(null);
				}
				if(rce == 27){
					label.setText("丁");
					label.setIcon(null);
				}
				if(rce == 28){
					label.setText("工");
					label.setIcon(null);
				}
				if(rce == 29){
					label.setText("匚");
					label.setIcon(null);
				}
				if(rce == 30){
					label.setText("艹");
					label.setIcon(null);
				}
				if(rce ==31){
					label.setText(""); 
					label.setIcon(pic8); 
				}
				if(rce ==32){
					label.setText(""); 
					label.setIcon(pic9); 
				}
				if(rce == 33){
					label.setText("七");
					label.setIcon(null);
				}
				if(rce == 34){
					label.setText("弋");
					label.setIcon(null);
				}
				if(rce == 35){
					label.setText("戈");
					label.setIcon(null);
				}
				// For example, on = 3 and off = 1 give the title "√3×1".
				frame.setTitle("√"+on+"×"+off);
			}	
		};
		// The first run comes after 1 ms, then once every 1000 ms, so a new index can take up to a
		// second to appear.
		// Each run is handed to the Swing event thread, which also changes rce on key presses.
		new Timer().schedule(new TimerTask(){
			@Override
			public void run() {
				SwingUtilities.invokeLater(task);
			}
		},1,1000);

		// Each key accepts a range of indices; a hit or miss is counted and a new index is drawn
		frame.addKeyListener(new KeyListener(){
			@Override
			public void keyTyped(KeyEvent e) {}

			@Override
			public void keyPressed(KeyEvent e) {
				// Only G, F, D, S and A score and redraw; other keys change nothing. G accepts 0
				// to 4, F accepts 5 to 12, D accepts 13 to 24, S accepts 25 to 27 and A
				// accepts 28 to 35.
				if(e.getKeyCode() == KeyEvent.VK_G){
					if(rce < 5){
						on++;
						// nextInt(36) gives 0 to 35, which is also what the later keys draw from.
						rce = Ran.nextInt(36);
					}else {
						off++;
						rce = Ran.nextInt(36);
					}
				}
				if(e.getKeyCode() == KeyEvent.VK_F){
					if(rce >= 5&& rce < 13){
						on++;
						rce = Ran.nextInt(36);
					}else {
						off++;
						rce = Ran.nextInt(36);
					}
				}
				if(e.getKeyCode() == KeyEvent.VK_D){
					if(rce > 12&& rce < 25){
						on++;
						rce = Ran.nextInt(36);
					}else {
						off++;
						rce = Ran.nextInt(36);
					}
				}
				if(e.getKeyCode() == KeyEvent.VK_S){
					if(rce > 24&& rce < 28){
						on++;
						rce = Ran.nextInt(36);
					}else {
						off++;
						rce = Ran.nextInt(36);
					}
				}
				if(e.getKeyCode() == KeyEvent.VK_A){
					if(rce > 27&& rce < 36){
						on++;
						rce = Ran.nextInt(36);
					}else {
						off++;
						rce = Ran.nextInt(36);
					}
				}
				// Logs the key character and the index drawn after it.
				System.out.println("按下"+e.getKeyChar());
				System.out.println(rce);
			}

			@Override
			public void keyReleased(KeyEvent e) {}	
		});
	}
}
