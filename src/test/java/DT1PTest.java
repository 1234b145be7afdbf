import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.sound.midi.MidiChannel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import processing.core.PGraphics;
import processing.core.PImage;
import processing.core.PVector;

/** Runs under an X display (PApplet is an Applet) and ALSA_CONFIG_PATH=stubs/asound.conf; opens no OpenGL window. */
public class DT1PTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	DT1P sketch = new DT1P();

	@Before
	public void setUp() {
		System.clearProperty("capture.frames");
		sketch.xmax = 800f / 600; // what setup() sets for its 800x600 window
		sketch.theCamera = sketch.new Camera(sketch);
	}

	private DT1P.Agent agent(int type, float x, float y, float z, float vx, float vy, float vz) {
		DT1P.Agent a = sketch.new Agent();
		a.type = type;
		a.x = x;
		a.y = y;
		a.z = z;
		a.vx = vx;
		a.vy = vy;
		a.vz = vz;
		a.theta = (float) Math.atan2(vz, vx);
		a.phi = 0;
		return a;
	}

	@Test
	public void startLoadsTheRoomImages() {
		for (String name : new String[] { "imgMoss.jpg", "imgSky.jpg", "imgWoods.jpg" }) {
			PImage image = sketch.loadImage(name);
			assertNotNull(name, image);
			assertTrue(name, image.width > 0 && image.height > 0);
		}
	}

	@Test
	public void sameTypeNeighboursCountTowardCohesionAndAlignmentOthersOnlyRepel() {
		DT1P.Agent a = agent(DT1P.ShapePlane, 0, 0, 1, 0.5f, 0, 0);
		DT1P.Agent same = agent(DT1P.ShapePlane, 0.1f, 0, 1, 0, 0.4f, 0);
		DT1P.Agent other = agent(DT1P.ShapeCrane, 0, 0.2f, 1, 0.5f, 0, 0);
		DT1P.Agent far = agent(DT1P.ShapePlane, 0, 0, 1 + DT1P.vSize + 0.01f, 0.5f, 0, 0);
		a.affect(same);
		a.affect(other);
		a.affect(far);

		assertEquals(1, a.n);
		assertEquals(0.1f, a.cx, 1e-6); // toward the neighbour
		assertEquals(0.4f / 0.1f, a.ay, 1e-4); // its velocity weighted by 1/d
		assertEquals(0, a.cy, 1e-6);
		assertTrue(a.ex < 0 && a.ey < 0); // pushed away from both neighbours
		assertEquals(0, other.n);
		assertEquals(0, other.cy, 1e-6);
		assertTrue(other.ey > 0);
		assertEquals(0, far.n);
		assertEquals(0, far.ez, 0);
	}

	@Test
	public void speedStaysWithinLimits() {
		DT1P.Agent slow = agent(DT1P.ShapePlane, 0, 0, 1, 0.01f, 0, 0);
		DT1P.Agent fast = agent(DT1P.ShapePlane, 0, 0, 1, 5, 0, 0);
		slow.move();
		fast.move();
		assertEquals(DT1P.minV, speed(slow), 1e-4);
		assertEquals(DT1P.maxV, speed(fast), 1e-4);
	}

	private static float speed(DT1P.Agent a) {
		return (float) Math.sqrt(a.vx * a.vx + a.vy * a.vy + a.vz * a.vz);
	}

	@Test
	public void agentPastAWallComesBackWithThatComponentFlipped() {
		DT1P.Agent a = agent(DT1P.ShapePlane, sketch.xmax - 0.001f, 0, 1, 0.9f, 0, 0);
		a.move();
		assertTrue(a.x <= sketch.xmax);
		assertTrue(a.vx < 0);
	}

	@Test
	public void headingTurnsByAtMostMaxRAStep() {
		DT1P.Agent a = agent(DT1P.ShapePlane, 0, 0, 1, 0.5f, 0, 0);
		a.theta = 1.0f;
		a.move();
		assertEquals(1.0f - DT1P.maxR, a.theta, 1e-4);

		// across the -PI/PI seam: from 3.0 toward -2.5 the turn goes up and wraps
		DT1P.Agent b = agent(DT1P.ShapePlane, 0, 0, 1, 0.5f * (float) Math.cos(-2.5), 0, 0.5f * (float) Math.sin(-2.5));
		b.theta = 3.0f;
		b.move();
		assertEquals(3.0f + DT1P.maxR - 2 * (float) Math.PI, b.theta, 1e-4);
	}

	@Test
	public void setupMidiSetsProgramsPanAndVolume() {
		sketch.md.setupMIDI();
		MidiChannel[] c = sketch.md.channels;
		int[][] expected = { { DT1P.ProgL, 0, 92 }, { DT1P.ProgL, 127, 92 }, { DT1P.ProgH, 0, 127 }, { DT1P.ProgH, 127, 127 } };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i][0], c[i].getProgram());
			assertEquals(expected[i][1], c[i].getController(10));
			assertEquals(expected[i][2], c[i].getController(7));
		}

		// with no synthesizer, as when it fails to open, the sketch sets up and plays on in silence
		sketch.md.channels = null;
		sketch.md.setupMIDI();
		sketch.md.playNote(atStep(0));
	}

	@Test
	public void playNoteSplitsVelocityAndTurnsOffTheOldestOf16() {
		List<String> calls = new ArrayList<>();
		MidiChannel[] real = sketch.md.channels;
		for (int i = 0; i < 4; i++) {
			MidiChannel channel = real[i];
			int index = i;
			sketch.md.channels[i] = (MidiChannel) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { MidiChannel.class }, (proxy, method, args) -> {
						calls.add(index + " " + method.getName() + " " + args[0] + (args.length > 1 ? " " + args[1] : ""));
						return method.invoke(channel, args);
					});
		}
		DT1P.pitchQidx = 0;
		DT1P.pitchQsize = 0;

		// y = 0 is scale step 14: two octaves up, pitch 24; left of centre, at the roof, partly attracted
		DT1P.Agent a = agent(DT1P.ShapePlane, -sketch.xmax / 2, 0, 2, 0.5f, 0, 0);
		a.atrct = 0.2f;
		sketch.md.playNote(a);
		assertEquals("[0 noteOn 48 50, 1 noteOn 48 25, 2 noteOn 72 76, 3 noteOn 72 38]", calls.toString());

		// step 0, 13 other steps, then step 0 again, which drops the first entry: the queue of 16 is full
		sketch.md.playNote(atStep(0));
		for (int step = 1; step <= 13; step++)
			sketch.md.playNote(atStep(step));
		sketch.md.playNote(atStep(0));
		calls.clear();
		sketch.md.playNote(atStep(20)); // a 17th note turns off the oldest, pitch 24
		calls.removeIf(call -> call.contains("noteOn"));
		assertEquals("[0 noteOff 48, 1 noteOff 48, 2 noteOff 72, 3 noteOff 72]", calls.toString());
		calls.clear();
		sketch.md.playNote(atStep(21)); // the next oldest is the dropped step 0: nothing to turn off
		calls.removeIf(call -> call.contains("noteOn"));
		assertEquals("[]", calls.toString());
	}

	@Test
	public void cameraMotionPullsAgentsOverTheChangingBlockOnly() throws Exception {
		// 160x120 grey frames; the second has a white block at columns 40-59, rows 30-49
		for (int f = 0; f < 2; f++) {
			BufferedImage frame = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < 120; y++)
				for (int x = 0; x < 160; x++)
					frame.setRGB(x, y, f == 1 && x >= 40 && x < 60 && y >= 30 && y < 50 ? 0xffffff : 0x404040);
			ImageIO.write(frame, "png", new File(folder.getRoot(), "frame" + f + ".png"));
		}
		System.setProperty("capture.frames", folder.getRoot().getPath());
		sketch.g = new PGraphics();
		sketch.colorMode(DT1P.RGB, 256); // as setup() leaves it
		DT1P.Camera camera = sketch.theCamera = sketch.new Camera(sketch);
		Thread.sleep(500);
		assertEquals(0x40, camera.video.pixels[0] & 0xff, 1); // a frame came in through captureEvent

		for (int i = 0; i <= DT1P.StartupSteps; i++) {
			Thread.sleep(35); // frames come every 1/30 s
			camera.detectMotion();
		}
		// mirrored and scaled to 320x240, the block spans world x 0.33 to 0.66 and y -0.5 to -0.17
		PVector over = camera.attract(agent(DT1P.ShapePlane, 0.5f, -0.34f, 1, 0.5f, 0, 0));
		assertTrue(over.toString(), over.x > 0.33f && over.x < 0.66f && over.y > -0.5f && over.y < -0.17f && over.z > 0.1f);
		// far from it only what is left of the running average's start from black remains
		assertEquals(0, camera.attract(agent(DT1P.ShapePlane, -0.5f, 0.34f, 1, 0.5f, 0, 0)).z, 1e-4);
	}

	@Test
	public void withoutACameraTheSketchRunsOn() {
		DT1P.Camera camera = sketch.theCamera; // made without capture.frames
		assertNull(camera.video);
		PVector pull = camera.attract(agent(DT1P.ShapePlane, 0.5f, -0.34f, 1, 0.5f, 0, 0));
		assertEquals(0, pull.mag(), 0);
		camera.detectMotion();
		camera.overlay(); // would throw: the sketch has no graphics here
	}

	private DT1P.Agent atStep(int step) {
		return agent(DT1P.ShapePlane, 0, 1 - (2 * step + 1) / 29f, 0, 0.5f, 0, 0);
	}
}
