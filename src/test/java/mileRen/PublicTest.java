package mileRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the window that Public.main opens; needs a display (Xvfb will do). */
public class PublicTest {
	private static JFrame frame;
	private static JLabel label;
	private static int firstPrompt;

	@BeforeClass
	public static void start() {
		Public.main(new String[0]);
		firstPrompt = Public.rce;
		for (Frame f : Frame.getFrames()) {
			if (f instanceof JFrame) {
				frame = (JFrame) f;
			}
		}
		label = (JLabel) frame.getContentPane().getComponent(0);
	}

	private static void press(int keyCode, char keyChar) {
		KeyListener listener = frame.getKeyListeners()[0];
		listener.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, keyCode, keyChar));
	}

	private static void waitForTick(String text) throws InterruptedException {
		for (int i = 0; i < 30 && !text.equals(label.getText()); i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void mainOpensTheDrillWithAGPrompt() {
		assertEquals(250, frame.getWidth());
		assertEquals(100, frame.getHeight());
		assertFalse(frame.isResizable());
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		assertTrue(firstPrompt >= 0 && firstPrompt <= 4);
	}

	@Test
	public void tickShowsThePromptAndTheScore() throws InterruptedException {
		Public.on = 3;
		Public.off = 1;
		Public.rce = 5;
		waitForTick("土");
		assertEquals("土", label.getText());
		assertNull(label.getIcon());
		assertEquals("√3×1", frame.getTitle());

		Public.rce = 3;
		waitForTick("");
		assertEquals("", label.getText());
		assertNotNull(label.getIcon());
		assertTrue(label.getIcon().getIconWidth() > 0);
	}
}
