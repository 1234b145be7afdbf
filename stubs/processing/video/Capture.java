/*
 * Stand-in for the webcam and Processing's video library (processing.video.Capture), whose real
 * jar needs GStreamer 0.10. Its frames are the image files (png, jpg) in the folder named by the
 * system property capture.frames, in name order, looping. Only the members the sketch uses are here.
 */
package processing.video;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import processing.core.PApplet;
import processing.core.PImage;

public class Capture extends PImage {

	private final File[] frames;
	private final int frameRate;
	private int next; // index of the next frame file
	private PImage newest; // the frame not yet read, if any

	/** Throws a RuntimeException, as a missing camera would, when there are no frames. */
	public Capture(PApplet parent, int width, int height, int frameRate) {
		super(width, height, RGB);
		this.parent = parent;
		this.frameRate = frameRate;
		String folder = System.getProperty("capture.frames");
		File[] files = folder == null ? null
				: new File(folder).listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(png|jpe?g)"));
		if (files == null || files.length == 0)
			throw new RuntimeException("No camera: no frames in capture.frames=" + folder);
		Arrays.sort(files);
		frames = files;
	}

	/** From now on a new frame arrives every 1/frameRate s and is announced to captureEvent. */
	public void start() {
		Method handler = null;
		try {
			handler = parent.getClass().getMethod("captureEvent", Capture.class);
		} catch (NoSuchMethodException e) {
			// the sketch reads frames itself
		}
		final Method event = handler;
		new Timer("capture", true).scheduleAtFixedRate(new TimerTask() {
			public void run() {
				try {
					PImage frame = parent.loadImage(frames[next].getPath());
					next = (next + 1) % frames.length;
					synchronized (Capture.this) {
						newest = frame;
					}
					if (event != null)
						event.invoke(parent, Capture.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 0, 1000 / frameRate);
	}

	/** Copies the newest frame, scaled to this image's size, into pixels (copy updates them); with no new frame, pixels stay. */
	public synchronized void read() {
		if (newest == null)
			return;
		copy(newest, 0, 0, newest.width, newest.height, 0, 0, width, height);
		newest = null;
	}
}
