/*
 * Simulates a flock of paper planes and paper cranes inside a box, steers them toward motion seen
 * by a webcam, and turns their flight into MIDI notes. setup loads the wall textures, opens the
 * camera, builds the agents and configures the MIDI channels. Each draw reads a camera frame, lets
 * every pair of nearby agents act on each other, moves each agent, then renders walls, black
 * shadows, agents and a faint mirrored camera image. Agent.move calls Camera.attract and
 * MyMIDI.playNote, so detectMotion must run before the agents move; the tuning weights and the
 * note queue are static and shared by all agents.
 */
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Synthesizer;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;
import processing.video.Capture;

public class DT1P extends PApplet {

	float xmax; // half width of the x coordinate range
	int NAgents = 200; // flock size
  Agent[] agents = new Agent[NAgents];
	Camera theCamera;
	PImage ImgFloor, ImgCeil, ImgSide; 

	public void setup()
	{
		ImgFloor = loadImage("imgMoss.jpg");
		ImgCeil = loadImage("imgSky.jpg");
		ImgSide = loadImage("imgWoods.jpg");
		
		size(800, 600, P3D);

		// With the 800x600 window xmax is about 1.333; move keeps z between 0 and 2.
		xmax = parseFloat(width) / height; // x coordinates range from -xmax to +xmax, y coordinates range from -1.0 to +1.0

		theCamera = new Camera(this);

		noStroke();
		// The Agent constructor picks its colour with color(), so agents must be built while HSB
		// mode is active; RGB is restored afterwards for the later fill and tint calls.
		colorMode(HSB, 100);

		for (int i=0; i<NAgents; i++)
			agents[i] = new Agent();
		// Only the first half become cranes; the rest keep the default type 0, which equals
		// ShapePlane.
		for (int i=0; i<NAgents/2; i++)
			agents[i].type = ShapeCrane;

		colorMode(RGB, 256);
		md.setupMIDI();
	}
	
	/**
	 * The nested loop visits each unordered pair once because the public affect updates both
	 * agents, and every affect call must finish before any move, since move consumes and then
	 * clears the sums.
	 */
	public void draw()
	{
		theCamera.detectMotion(); // read a frame from the camera

		// apply acceleration on the agents
		for (int i=1; i<NAgents; i++) 
			for (int j=0; j<i; j++)
				agents[i].affect(agents[j]);
		// move the agents
		for (Agent a : agents)
			a.move();

		// Scaling by height/2 makes one world unit 300 pixels, and translating by (xmax, 1) moves
		// the world origin to the screen centre (400, 300 pixels).
		scale(height/2, height/2, height/2);
		translate(xmax, 1, -2); // camera position
		background(64);
		
		lights();
		directionalLight(255, 255, 255, 0, 1, 0);
		drawBackground();

		smooth();
		// shadow never sets a fill, so shadows stay black; show sets each agent's own colour.
		fill(0);
		for (Agent a : agents)
			a.shadow();
		for (Agent a : agents)
			a.show();
		noSmooth();

		theCamera.overlay();
	}


	public void captureEvent(Capture c) {
		c.read();
	}

	/**
	 * Draws the back wall across x -xmax..xmax and y -1..1, two 4x4 side images turned a quarter
	 * about Y, then the ceiling at y = -1 and the floor at y = +1, each reaching z 0..2.
	 */
	public void drawBackground() {

		fill(255);
		pushMatrix();
		image(ImgSide, -xmax, -1, xmax*2, 2);
		rotateY(HALF_PI);
		translate(-xmax+1, -2, -2*xmax);
		image(ImgSide, 0, 0, 4, 4);
		translate(0, 0, 4*xmax);
		image(ImgSide, 0, 0, 4, 4);
		popMatrix();
		
		pushMatrix();
		rotateX(HALF_PI);
		translate(0, 0, 1);
		image(ImgCeil, -xmax, 0, xmax*2, 2);
		translate(0, 0, -2);
		image(ImgFloor, -xmax, 0, xmax*2, 2);
		popMatrix();
		
	}

	  static int ShapePlane = 0;
	  static int ShapeCrane = 1;
	  static float craneScale = 1.5f;
	  /**
	   * The wing outline lies in the local x-z plane and craneVShape, the body, in the x-y plane;
	   * both are multiplied by craneScale in show.
	   */
	  static float craneWingShape [][] = {
	    { 0.325f,  0.000f }, { 0.35f,  0.115f }, { 0.0f,  1.0f }, {-0.35f,  0.115f }, 
	    {-0.325f,  0.000f }, {-0.35f, -0.115f }, { 0.0f, -1.0f }, { 0.325f, -0.115f }
	  };
	  static float craneVShape [][] = {
      { 0.277f,  0.047f }, { 0.305f, 0.345f }, {  0.702f, 0.29f },
	    { 0.211f,  0.461f }, { 0.134f, 0.188f }, {  0.0f,   0.32f }, 
	    {-0.128f,  0.194f }, {-0.334f, 0.958f }, { -0.274f, 0.05f },
	    {-0.325f,  0.000f }, {-0.26f, -0.30f  }, {  0.26f, -0.3f  },
	    { 0.325f,  0.000f }
	  };

  /**
   * Each agent accumulates cohesion (cx..), alignment (ax..) and separation (ex..) sums while
   * affect runs, and move turns them into a new velocity and then clears them through reset_state.
   */
  class Agent {
    Agent()
    {
    	col = color(random(100), random(50, 100), 100);
    	reset();
    }
    
		private void reset_state() {
	    ez = 0;
	    ey = 0;
	    ex = 0;
	    az = 0;
	    ay = 0;
	    ax = 0;
	    cz = 0;
	    cy = 0;
	    cx = 0;
	    n = 0;
	    dInvSum = 0;
	  }

	  public void reset() {
	    // The start position lies inside 80 percent of the box, with z between 0.1 and 1.7, and
	    // the pitch phi stays within plus or minus PI/4.
	    x = random(-xmax, xmax)*0.8f;
	    y = random(-1, 1)*0.8f;
	    z = random(2)*0.8f+0.1f;
	    theta = random(-PI, PI);
	    phi = random(-PI, PI)/4;
	    float speed = random(minV, maxV);
	    vx = speed*cos(phi)*cos(theta);
	    vz = speed*cos(phi)*sin(theta);
	    vy = speed*sin(phi);
	    atrct = 0;
	    reset_state();
	  }

	  /**
	   * Here ix is this.x minus a.x, so cx collects offsets toward same-type neighbours and ax a
	   * velocity average weighted by 1/d. The separation term ix/d/d2 is a unit vector divided by
	   * distance squared and counts neighbours of either type: a neighbour 0.1 away along x adds
	   * 0.1/0.1/0.01 = 100, which We scales to 0.06.
	   */
	  private void affect(Agent a, float ix, float iy, float iz, float d, float d2) {

			if (type==a.type) {
	      cx -= ix;
	      cy -= iy;
	      cz -= iz;
	      n++;
	      ax += a.vx/d;
	      ay += a.vy/d;
	      az += a.vz/d;
	      dInvSum += 1/d;
	    }
	    ex += ix/d/d2;
	    ey += iy/d/d2;
	    ez += iz/d/d2;
	  }

	  public void affect(Agent that) {

			float x_dist = x - that.x;
	    float y_dist = y - that.y;
	    float z_dist = z - that.z;
	    float dist2 = x_dist*x_dist+y_dist*y_dist+z_dist*z_dist;
	    float dist = sqrt(dist2);

	    // Pairs farther apart than vSize (0.33) do not interact.
	    if (dist > vSize)
	    	return;
	    
	    affect(that, x_dist, y_dist, z_dist, dist, dist2);
	    // The offset is negated so the other agent sees the vector pointing back from itself.
	    that.affect(this, -x_dist, -y_dist, -z_dist, dist, dist2);
	  }

	  public void move() {
	    float x_affect, y_affect, z_affect;
	    if (n>0) {
	      // With no same-type neighbour the target is simply the current velocity, so no steering
	      // happens and the separation sum is dropped as well.
	      x_affect = cx/n*Wc + ax/dInvSum*Wa + ex*We;
	      y_affect = cy/n*Wc + ay/dInvSum*Wa + ey*We;
	      z_affect = cz/n*Wc + az/dInvSum*Wa + ez*We;
	    } else {
	      x_affect = vx;
	      y_affect = vy;
	      z_affect = vz;
	    }

	    // Wall Bounce
			if (x + xmax < vSize)
	      x_affect += Ww/pow(x+xmax, 2);
	    else if (xmax - x < vSize)
	      x_affect -= Ww/pow(xmax-x, 2);
	    // Within vSize of a wall the push grows with inverse distance squared: 0.1 from the floor
	    // adds 0.005/0.01 = 0.5.
	    if (y + 1 < vSize)
	      y_affect += Ww/pow(y+1, 2);
	    else if (1 - y < vSize)
	      y_affect -= Ww/pow(1-y, 2);
	    if (z < vSize) 
	      z_affect += Ww/pow(z, 2);
	    else if (2 - z < vSize)
	      z_affect -= Ww/pow(2-z, 2);

			// Roof Weight
			if (z > 1) {
	      // Above z = 1 the pull back grows linearly, for example -0.05 at z = 1.5.
	      z_affect -= (z -1)*0.1f;
	    }

	    // Camera Effect
			PVector cv = theCamera.attract(this);
			// attract returns the motion centroid in x and y and the motion strength in z; only a
			// strength above 0.1 draws the agent toward the centroid and toward z = 2, where
			// overlay draws the camera image.
			atrct = cv.z;
			if (atrct>0.1f) {
	      x_affect += (cv.x - x) * Watr;
	      y_affect += (cv.y - y) * Watr;
	      z_affect += atrct * Watr;
	    }

	    // Accel
			vx += (x_affect - vx)*Wm;
	    vy += (y_affect - vy)*Wm;
	    vz += (z_affect - vz)*Wm;

	    // Limit Speed
			float speed = sqrt(vx*vx + vy*vy + vz*vz);
	    // The speed is clamped to the range minV..maxV: a speed of 2 gives r = 0.5, which halves
	    // every component.
	    if (speed > maxV) {
	      float r = maxV/speed;
	      vx *= r;
	      vy *= r;
	      vz *= r;
	    } else	if (speed < minV) {
	      float r = minV/speed;
	      vx *= r;
	      vy *= r;
	      vz *= r;
	    }

	    // Limit Angular Speed
			// angle on x-z plane
      float hSpeed = sqrt(vx*vx + vz*vz);
	    // Heading changes are capped at maxR (PI/8) per frame, turning the short way around the
	    // circle and wrapping the result into -PI..PI. For theta = 0 and a target of 1, r becomes
	    // 0.393 and the velocity is rotated to that heading while its horizontal speed is kept.
	    float targetAngle = atan2(vz, vx);
			float ang = abs(theta-targetAngle);
	    if (ang > PI)
	      ang = 2*PI - ang;
	    if (ang > maxR) {
	      float r;
				if (targetAngle > theta) {
	        if (targetAngle - theta < PI)
	          r = theta + maxR;
	        else
	          r = theta - maxR;
	      } else {
	        if (theta - targetAngle < PI)
	          r = theta - maxR;
	        else
	          r = theta + maxR;
	      }
				if (r > PI)
	        r -= 2*PI;
	      else	if (r < -PI)
	        r += 2*PI;
	      vz = hSpeed*sin(r);
	      vx = hSpeed*cos(r);
	    }

	    // angle on x-y plane
			ang = abs(phi - atan2(vy, hSpeed));
			if (ang > PI)
	      ang = 2*PI - ang;
	    if (ang > maxR) {
	      float r;
				if (atan2(vy, hSpeed) > phi) {
	        if (atan2(vy, hSpeed) - phi < PI)
	          r = phi + maxR;
	        else
	          r = phi - maxR;
	      } else {
	        if (phi - atan2(vy, hSpeed) < PI)
	          r = phi - maxR;
	        else
	          r = phi + maxR;
	      }
	      if (r > PI)
	        r -= 2*PI;
	      else	if (r < -PI)
	        r += 2*PI;
	      vy = hSpeed*tan(r);
	    }

	    x += vx*dT;
	    y += vy*dT;
	    z += vz*dT;

	    // Wall Bounce
			if (x < -xmax) {
	      // A step past a wall is mirrored back inside and that velocity component flips: x =
	      // -xmax-0.1 becomes -xmax+0.1.
	      x = -2*xmax-x;
	      vx = -vx;
	    } else	if (x > xmax) {
	      x = 2*xmax-x;
	      vx = -vx;
	    }
	    if (y < -1) {
	      y = -2-y;
	      vy = -vy;
	    } else	if (y > 1) {
	      y = 2-y;
	      vy = -vy;
	    }
	    if (z < 0) {
	      z = -z;
	      vz = -vz;
	    } else	if (z > 2) {
	      z = 4-z;
	      vz = -vz;
	    }

	    // MIDI Tweet
			speed = sqrt(vx*vx + vy*vy + vz*vz);
	    // random(1/TweetFreq) draws from 0..200, so an agent at maxV plays a note in about 1 of
	    // 200 frames, and a slower agent less often.
	    if (speed/maxV > random(1/TweetFreq))
	    	md.playNote(this);

	    // theta and phi come from the final velocity; the next frame's turn limit and show and
	    // shadow all read them.
	    theta = atan2(vz, vx);
	    phi = atan2(vy, sqrt(vz*vz+vx*vx));

	    reset_state();
	  }

		public void show() {
	    pushMatrix();
	    translate(x, y, z);
	    scale(aSize,aSize,aSize);

	    // Rotating by -theta points local x along the heading, and rotateZ then tilts it by the
	    // pitch.
	    rotateY(-theta);
	    rotateZ(atan2(vy, sqrt(vx*vx+vz*vz)));
	    fill(col);
	    if (type != ShapePlane) {
	      beginShape();
	      for (float[] p : craneVShape)
	        vertex(p[0]*craneScale, -p[1]*craneScale, 0);
	      endShape(CLOSE);
	      
	  		beginShape();
	      for (float[] p : craneWingShape)
	        vertex(p[0]*craneScale, 0, p[1]*craneScale);
	      endShape(CLOSE);
	    } else { 
	      // A plane is made of two triangles: a flat wing in the x-z plane and an upright fin in
	      // the x-y plane.
	      beginShape(TRIANGLES);
	      vertex( 1, 0, 0);
	      vertex(-0.75f, 0,  0.75f);
	      vertex(-0.75f, 0, -0.75f);
	      vertex( 1, 0, 0);
	      vertex(-0.75f, 0, 0);
	      vertex(-0.6f, 0.6f, 0);
	      endShape();
	    }
	    popMatrix();
	  }

	  public void shadow() {
	    pushMatrix();
	    // The shadow is drawn on the floor at y = 1. Only its length along the heading shrinks, by
	    // the cosine of the pitch: with vy equal to the horizontal speed the scale is about 0.707.
	    translate(x, 1, z);
	    scale(aSize,aSize,aSize);

	    rotateY(-theta);

	    float vh2 = vx*vx + vz*vz;
      float scale = sqrt(vh2/(vh2+vy*vy));
	    
			if (type != ShapePlane) {
				beginShape();
	      for (float[] p : craneWingShape)
	        vertex(p[0]*scale*craneScale, 0, p[1]*craneScale);
	      endShape(CLOSE);
	    } else { 
	      beginShape(TRIANGLES);
	      vertex( 1*scale, 0, 0);
	      vertex(-0.75f*scale, 0,  0.75f);
	      vertex(-0.75f*scale, 0, -0.75f);
	      endShape();
			}
	    popMatrix();
	  }

		float x, y, z, vx, vy, vz, ax, ay, az, ex, ey, ez, cx, cy, cz;
	  float theta, phi;
	  int n;
	  int col;
	  int type;
	  float dInvSum;
	  float atrct;
	}

		/**
		 * Alpha 0.1 makes the background average follow roughly the last ten frames.
		 */
		static float Alpha = 0.1f; // 1=very recent frame, 0=no frame
		static int AtrctSize = 10; // Search Box
		static int StartupSteps = 2*60; // frame steps to ignore at start up

	/**
	 * Keeps a running brightness average per pixel (cFrame) and the current difference from it
	 * (motionDist). If the capture cannot start, video stays null and every method does nothing or
	 * returns a zero vector.
	 */
	class Camera {
		
		Capture video;
	  int numPixels;
		
	  int step=StartupSteps;
	  float effect;
	  
	  float [] motionDist;
	  float [] cFrame;

	  Camera(PApplet p) {
	    try {
	      video = new Capture(p, 320, 240, 30);
	      video.start();
	    } 
	    catch (Exception e) {
	      video = null;
	    }
	    if (video == null)
	      return;
	    numPixels = video.width * video.height;
	    cFrame = new float[numPixels];
	    motionDist = new float[numPixels];
	    for (int i=0; i<numPixels; i++)
	      motionDist[i] = cFrame[i] = 0;
	  }

	  /**
	   * The difference is taken before the average is updated. effect rises from 0 on the first
	   * call to 1 after StartupSteps (120) calls, which damps the large differences while cFrame
	   * climbs from zero.
	   */
	  public void detectMotion() {
	    if (video == null)
	      return;
	    // readout frame
	    video.read();
	    video.loadPixels();
	    // processing frame
	    // brightness to motion value conversion
	    for (int i=0; i<numPixels; i++) {
	      float v = brightness(video.pixels[i]);
	      motionDist[i] = abs(cFrame[i] - v);
	      cFrame[i] = cFrame[i] * (1 - Alpha) + v * Alpha; // alpha blend
	    }
	    effect = parseFloat(StartupSteps-step)/StartupSteps;
	    if (step > 0)
	      step--;
	  }
		public PVector attract(Agent a) {
	    // camera position to camera pixels
	    if (video == null)
	      return new PVector(0, 0, 0);

			// Maps world x from -xmax..xmax to 0..320 and y from -1..1 to 0..240; x = 0, y = 0
			// lands on pixel (160, 120).
			int cax = parseInt((a.x + xmax)*video.width/xmax/2);
	    int cay = parseInt((a.y + 1)*video.height/2);
	    float v = 0, vx = 0, vy = 0;

	    // The search box is up to 21x21 pixels, clipped to the frame edges.
	    int top = cay-AtrctSize;
	    int bottom = cay+AtrctSize;
	    int left = cax-AtrctSize;
	    int right = cax+AtrctSize;
	    int Hsize = 0; // number of pixels sampled
	    if (top < 0)
	      top = 0;
	    if (bottom > video.height-1)
	      bottom = video.height-1;
	    if (left < 0)
	      left = 0;
	    if (right > video.width-1)
	      right = video.width-1;

			for (int ay=top; ay<=bottom; ay++) {
	      for (int ax=left; ax<=right; ax++) {
	        // The column is read mirrored, matching the flipped image that overlay draws.
	        float d = motionDist[ay*video.width+video.width-1-ax];
	        vy += ay * d;
	        vx += ax * d;
	        v += d;
	        Hsize++;
	      }
	    }
	    if (v > 0) {
	      vy /= v;
	      vx /= v;
	    }
	    // The centroid is mapped back to world coordinates; the z value is the mean motion scaled
	    // to 0..1 by the /255, times effect. With no motion v stays 0, so the strength is 0 and
	    // move ignores the centroid.
	    return new PVector((vx/video.width*2-1)*xmax, vy/video.height*2-1,  v/255/Hsize*effect);
	  }

	  public void overlay() {
	    if (video == null)
	      return;
	    translate(0, 0, 2);
	    fill(255);
	    scale(-1, 1, 1);
	    // At full effect the image is drawn at 52 of 255 opacity.
	    tint(255, 52*effect);
	    image(video, -xmax, -1, xmax*2, 2);
	    noTint();
	  }
	}

	MyMIDI md = new MyMIDI();
	
	/**
	 * If the default synthesizer cannot be opened, channels stays null and both setupMIDI and
	 * playNote return at once.
	 */
	class MyMIDI {

		public MidiChannel[] channels;

		MyMIDI()
		{
			try {
				Synthesizer synth = MidiSystem.getSynthesizer();
				synth.open();
				channels = synth.getChannels();
			}
			catch (Exception e) {
				System.err.println(e);
			}
		}

		private void setupMIDIch(int channel, int program, int pan, int volume) {
			channels[channel].programChange(program);
			// MIDI controller 10 sets pan and controller 7 sets channel volume.
			channels[channel].controlChange(10, pan);
			channels[channel].controlChange(7, volume);
		}
		public void setupMIDI() 
		{
			if (channels == null) // no synthesizer: the sketch runs on in silence
				return;
			// Choose high and low instruments
			setupMIDIch(0, ProgL, 0, 92);
			setupMIDIch(1, ProgL, 127, 92);
			setupMIDIch(2, ProgH, 0, 127);
			setupMIDIch(3, ProgH, 127, 127);
		}

		public void playNote(Agent a) {
			if (channels == null)
				return;
	
			// Scale step from the agent's height
			int interval = parseInt((1-a.y)*(7*octaves+1)/2);
			// Select pitch
			int pitch = pitches[interval%7]+(interval/7)*12;
			int pitchl = pitch + BaseNoteL;
			int pitchh = pitch + BaseNoteH;
			// left/right velocity
			float lr = a.x / xmax;
			// Velocity runs from about 63 at z = 0 to 127 at z = 2.
			float vel = (a.z + 2)/4*127;
			// high/low velocity
			// Velocity is different for Attractee and Background
			float vell = min(a.atrct*3,1); // high/low
			float velv = vel*vell;
			float velb = vel*(1-vell);
			// Panning splits the velocity between the left and right channels: with lr = -0.5 the
			// left channel gets full velocity and the right half of it.
			channels[0].noteOn(pitchl, lr < 0 ? parseInt(velb) : parseInt(velb*(1-lr)) ); 
			channels[1].noteOn(pitchl, lr > 0 ? parseInt(velb) : parseInt(velb*(1+lr)) ); 
			channels[2].noteOn(pitchh, lr < 0 ? parseInt(velv) : parseInt(velv*(1-lr)) ); 
			channels[3].noteOn(pitchh, lr > 0 ? parseInt(velv) : parseInt(velv*(1+lr)) ); 
			
			// turn off too many notes
			if ( pitchQsize >= nPolyphony ) {
	      // remove same notes in the list
				for ( int i=0; i<nPolyphony; i++) {
					int pi = (i+pitchQidx)%nPolyphony;
					if ( pitchQ[pi] == pitch ) {
						pitchQ[pi] = -1;
						break;
					}
				}
				// turn off oldest notes
				if ( pitchQ[pitchQidx] >= 0 ) {
					channels[0].noteOff(pitchQ[pitchQidx]+BaseNoteL); 
					channels[1].noteOff(pitchQ[pitchQidx]+BaseNoteL); 
					channels[2].noteOff(pitchQ[pitchQidx]+BaseNoteH); 
					channels[3].noteOff(pitchQ[pitchQidx]+BaseNoteH); 
				}
			} else { // remove same notes in the list
				for ( int i=0; i<pitchQsize; i++) {
					if ( pitchQ[i] == pitch ) {
						pitchQ[i] = -1;
						break;
					}
				}
				pitchQsize++;
			}
			pitchQ[pitchQidx] = pitch;
			pitchQidx = (pitchQidx+1)%nPolyphony;
		}
	}


	static float aSize = 0.06f;
	/**
	 * vSize serves both as the neighbour radius and as the wall margin in move.
	 */
	static float vSize = 0.33f;
	static float dT = 1.0f/30;
	
	static float Wc = 1.0f;
	static float Wa = 0.9f;
	static float We = 0.0006f;
	static float Ww = 0.005f;
	static float Wm = 0.5f;
	static float Watr = 8;
	
	static float minV = 0.3f, maxV = 1.0f, maxR = PI/8.0f;
	
	static float TweetFreq = 0.005f;
	
	// MIDI
	static int [] pitches = new int [7];
	static {
		// These are the semitone offsets of a major scale; index 0 keeps its default of 0.
		pitches[1] = 2;	pitches[2] = 4;	pitches[3] = 5;	pitches[4] = 7;	pitches[5] = 9;	pitches[6] = 11;
	}
	/**
	 * Four octaves give scale steps 0..29 in playNote.
	 */
	static int octaves = 4;
	static int BaseNoteL = 24;
	static int BaseNoteH = 48;
	static int ProgL = 4;
	static int ProgH = 5; 
	
	static int nPolyphony = 16;
	/**
	 * The queue state is static, so all agents share one polyphony limit.
	 */
	static int pitchQidx = 0; // index
	static int pitchQsize = 0; // size of array in use
	static int [] pitchQ = new int[nPolyphony]; // FIFO queue

	
	public static void main(String[] args) {
		PApplet.main(new String[] { "--present", "--bgcolor=#666666", "--stop-color=#cccccc", "DT1P"  });
	}
	
}
