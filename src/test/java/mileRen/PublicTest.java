/*
 * Tests for Public: main runs once, then each test sets Public's static on, off and rce, fires key
 * events into the frame's first key listener and checks the label, the title, the counters or the
 * console output. All tests share one frame and the same static counters, so each test records on
 * and off before pressing and compares against those values, not against zero.
 */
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
		// Read before any test writes rce, so this is the prompt that main chose.
		firstPrompt = Public.rce;
		// Keeps the last JFrame found, so the check relies on main having opened only one.
		for (Frame f : Frame.getFrames()) {
			if (f instanceof JFrame) {
				frame = (JFrame) f;
			}
		}
		label = (JLabel) frame.getContentPane().getComponent(0);
	}

	private static void press(int keyCode, char keyChar) {
		// Calling the listener directly runs the handler on this thread, so the counters can be
		// asserted right after press returns.
		KeyListener listener = frame.getKeyListeners()[0];
		listener.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, keyCode, keyChar));
	}

	private static void waitForTick(String text) throws InterruptedException {
		// Polls at most 30 times, 100 ms apart (about 3 s), and gives up without failing, so the
		// next assert reports a timeout.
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
		// With on=3 and off=1 the title is expected to read √3×1.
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

	@Test
	public void eachKeyHitsItsOwnRunAndMissesJustPastIt() {
		int[] keys = {KeyEvent.VK_G, KeyEvent.VK_F, KeyEvent.VK_D, KeyEvent.VK_S, KeyEvent.VK_A};
		// Each key gets a pair {lo, hi}, and only index lo or hi counts as a hit: for example G
		// with rce 5 (hi+1) adds one to off.
		int[][] runs = {{0, 4}, {5, 12}, {13, 24}, {25, 27}, {28, 35}};
		for (int k = 0; k < keys.length; k++) {
			int lo = runs[k][0], hi = runs[k][1];
			for (int index : new int[] {lo - 1, lo, hi, hi + 1}) {
				// Skips -1 and 36, which are outside the valid 0..35 range.
				if (index < 0 || index > 35) {
					continue;
				}
				boolean hit = index == lo || index == hi;
				int on = Public.on, off = Public.off;
				Public.rce = index;
				press(keys[k], "gfdsa".charAt(k));
				String where = KeyEvent.getKeyText(keys[k]) + " on " + index;
				assertEquals(where, on + (hit ? 1 : 0), Public.on);
				assertEquals(where, off + (hit ? 0 : 1), Public.off);
			}
		}
	}

	@Test
	public void otherKeyChangesNothing() {
		int on = Public.on, off = Public.off;
		Public.rce = 7;
		press(KeyEvent.VK_H, 'h');
		assertEquals(7, Public.rce);
		assertEquals(on, Public.on);
		assertEquals(off, Public.off);
	}

	@Test
	public void pressIsLoggedWithTheNewIndex() {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			press(KeyEvent.VK_D, 'd');
		} finally {
			System.setOut(console);
		}
		String n = System.lineSeparator();
		// The handler prints 按下 with the key char, then the new rce, each on its own line.
		assertEquals("按下d" + n + Public.rce + n, new String(out.toByteArray()));
	}

	@Test
	public void redrawCoversAllThirtySixPrompts() {
		PrintStream console = System.out;
		System.setOut(new PrintStream(new ByteArrayOutputStream()));
		boolean first = false, last = false;
		try {
			// 3000 presses make it very likely that both 0 and 35 turn up if new prompts are drawn
			// at random.
			for (int i = 0; i < 3000; i++) {
				press(KeyEvent.VK_G, 'g');
				assertTrue(Public.rce >= 0 && Public.rce <= 35);
				first |= Public.rce == 0;
				last |= Public.rce == 35;
			}
		} finally {
			System.setOut(console);
		}
		assertTrue(first && last);
	}
}
