/*
 * Draws one level of a side-scrolling platformer each frame with libGDX: a window-filling
 * background and parallax ribbons, the tiled map, then platforms, hero, enemies, pickups,
 * projectiles, bombs, teleporters and the goal, then an optional foreground layer and the HUD. The
 * constructor builds the logic object Master from the map path and world type, then cuts every
 * sprite and animation out of one sprite sheet. Each frame, render asks Master to advance the
 * game, centres the camera on the hero and walks Master's object lists. For each object it picks a
 * frame from the object's type, facing, look and timer. The world type chooses the background and
 * ribbon textures and whether a foreground layer is drawn. The screen owns its batch, textures and
 * shape renderer and releases them when it is hidden.
 */
package com.wellator.badblasterlite.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector3;
import com.wellator.badblasterlite.BadBlaster;
import com.wellator.badblasterlite.logic.Master;

/**
 * Calls are expected in the usual Screen order: the constructor, which needs the map path to load,
 * then show, which builds the camera and map renderer, then resize, which sizes the camera, then
 * render once per frame. hide calls dispose, which releases the batch and textures that render
 * draws with, so render must not run after hide.
 */
public class GameScreen implements Screen {
	
	float afterUpdate;
	
	float beginRender, endRender;
	float dif;
	/* WORLD TYPES */
	public final int TECHGREEN = 11;
	/**
	 * The worldType passed to the constructor is compared with these values. createDemonstration
	 * uses them to choose the background and ribbon textures and the foreground layer, render uses
	 * them for the foreground, and renderBackground uses them for the ribbon layout. A value
	 * matching none of them keeps the default textures, and ribbon2 is then tiled with factor
	 * 0.25.
	 */
	public final int TECHBLUE = 12;
	public final int TECHRED = 13;
	public final int JUNGDAY = 21;
	public final int JUNGCAVES = 22;
	public final int JUNGTEMPLE = 23;
	public final int MAGGRAV = 31;
	public final int MAGFINALE = 32;
	public final int LASTLEVEL = 33;
	
	private long heap = 0;
	
    public OrthographicCamera camera;
    public SpriteBatch batch;
    private OrthogonalTiledMapRenderer renderer;
    
    /**
     * Size multiplier for the sprite sheet: its standard cells are scale times 32 pixels, so with
     * 3 each cell is 96 by 96. Many drawing offsets below are written as multiples of scale, for
     * example scale * 10 = 30 pixels for the snail. The sheet's pixel grid has to match this
     * value, because every split call cuts by these sizes.
     */
    public int scale = 3;
    /**
     * Divisor from window pixels to world units in resize. At 1, a 1280 by 720 window gives a 1280
     * by 720 viewport. At 2, the same window would show half as much of the world in each
     * direction, drawn twice as large.
     */
    public float cScale = 1f;
    
    private String test = "img/bbTest.png";
    /**
     * Internal path of the single sprite sheet that createDemonstration loads into mainTex. Every
     * sprite region and animation in this class is cut from that one texture, so disposing mainTex
     * invalidates all of them at once.
     */
    private String alpha = "img/bb.png";
    
 // States
    private final int IDLE = 0;
    /**
     * These values are compared with each enemy's look field in the per-enemy switch statements. A
     * look outside IDLE, DEFAULT, ATTACKING and DYING matches no case, and that enemy draws
     * nothing for the frame.
     */
    private final int DEFAULT = 1;
    private final int ATTACKING = 2;
    /**
     * Enemy's DYING look, which EnemyBrain sets for dying enemies.
     */
    private final int DYING = -4;
 
    /**
     * Scratch region used only while building the stun-ball frame in createDemonstration.
     */
    private TextureRegion temp;
    private Texture mainTex, background, ribbon, ribbon2, ribbon3, rtex;				//texture for animations
   
    /**
     * Working rows reused throughout createDemonstration: each is reassigned to one freshly split
     * row of the sheet. mirror, splitUSD and mirrorUSD are then flipped in place horizontally,
     * vertically and both ways, so any region taken from them keeps that flip. Each split call
     * returns new region objects, so flipping one array never changes another.
     */
    private TextureRegion[] split, mirror, splitUSD, mirrorUSD; 				//used for base splitting
    /**
     * Tile layer named foreground. It is looked up only for TECHBLUE and MAGGRAV and drawn over
     * the sprites in render for those two worlds only; in every other world it stays null.
     */
    private TiledMapTileLayer foreground;
    
    private Animation<TextureRegion> sb;							//stun ball
    private Animation<TextureRegion> ed;							//enemy dying
    private TextureRegion spinningTurret, vertTurret, horTurret, 
    							batTex, batTexLeft, superBat, shieldBat;				//turrets, bat head
    private Animation<TextureRegion> batDR, batDL, batAR, batAL;					//bat
    private Animation<TextureRegion> widr, widl, wial, wiar, ms;					//wizard, magician shield
    private Animation<TextureRegion> suBatDR, suBatDL, suBatAL, suBatAR;			//super bat movements
    private Animation<TextureRegion> shBatAR, shBatAL, shBatDR, shBatDL, shBatSL, shBatSR;	//shield bat movements
    private Animation<TextureRegion> hidl, hidr, hial, hiar;						//hive
    private Animation<TextureRegion> swdl, swdr, swal, swar;						//swarm
    private Animation<TextureRegion> madl, madr, maal, maar;						//magician
    
    private TextureRegion healthPickupTex, platformTex, arcPickupTex,
    boomerangPickup, normalPickupTex, globPickup, wavePickupTex, spreadPickup;
    
    private Animation<TextureRegion> snar, snal, sndr, sndl, mua, mud;				//snail, mud
    private Animation<TextureRegion> orbAnimation, orbAnimation2, rbr, rbl, rbd;	//orb, bouncing bomb
    private Animation<TextureRegion> apar, apdr, apal, apdl;						//ape
    private Animation<TextureRegion> vaar, vadr, vaal, vadl;							//vampire
    private Animation<TextureRegion> star, stdr, stal, stdl;							//stalker
    private Animation<TextureRegion> hgar, hgdr, hgal, hgdl;							//hedgehog
    private Animation<TextureRegion> s2ar, s2al, s2dr, s2dl;							//other snail
    private Animation<TextureRegion> spikerDefault, spikerDefault_R, spikerIdle;		//spikers
    private Animation<TextureRegion> chal, charr, chdl, chdr;						//charger
    
    private Animation<TextureRegion> fpdl, fpdr, fpal, fpar;			//frogperson
    
    private Animation<TextureRegion> tc, tf;							//teleporters
    private Animation<TextureRegion> goal;								//goal square
    private TextureRegion goalBlush;
    
    private Animation<TextureRegion> zombieIdle_L, zombieIdle_R;		//zombie
    private Animation<TextureRegion> zombieDefault_L, zombieDefault_R, zombieAttacking_L, zombieAttacking_R, zombieDying_L, zombieDying_R; //zombie anims
    
    private Animation<TextureRegion> bidr, bidl, bial, biar;			//bird
    
    private TextureRegion princessR, princessL;
    
    // USD = upside down, used while gravity is reversed
    private Animation<TextureRegion> heroLeft, heroRight, heroSpawn, heroStand, heroStandLeft, heroJump, heroJumpLeft,
     heroHitL, heroHitR, heroLeftUSD, heroRightUSD, heroJumpUSD, heroJumpLeftUSD,
     heroHitLUSD, heroHitRUSD, heroStandUSD, heroStandLeftUSD;
    private TextureRegion heroTex, heroTexLeft;
    
    private Animation<TextureRegion> rsl, rsr, rhal, rhar;

    
    private Animation<TextureRegion> hopDefault_L, hopDefault_R, hopAttacking_L, hopAttacking_R; //hopper, jumping
    
    /**
     * Cut from a 21-pixel grid (scale * 7) rather than the 96-pixel cells used for characters, so
     * these are drawn at 21 by 21.
     */
    private TextureRegion fast, enemy, normal, wave, arc, boomerang, glob, spread; 	// projectiles
    /**
     * Scratch slot set in renderProjectile for each projectile just before it is drawn.
     */
    private TextureRegion projectile;
    private Animation<TextureRegion> bruteDefault_L, bruteDefault_R, bruteAttacking_L, bruteAttacking_R; //brute
    private TextureRegion shieldBat_L, superBat_L;
    
    private Animation<TextureRegion> knightDefault_L, knightDefault_R, knightAttacking_L, knightAttacking_R; //knight
    
    private TextureRegion enemyProjectile;
    
    
    
    private Animation<TextureRegion> rhdl, rhdr, cral, crar, cddl, cddr, cdal, cdar; 			//rhino, crawler attack, creepy doll
    
    private Animation<TextureRegion> dgdl, dgdr, dgal, dgar, ghdl, ghdr, ghal, ghar;		//dogs, ghost
    
    private Animation<TextureRegion> crdr, crdl;
    
    /**
     * Regions stretched horizontally in renderCrawlerTongue to the width of the crawler's melee
     * box; tr is used when the crawler faces right.
     */
    private TextureRegion tr;					// crawler tongue textures
    private TextureRegion tl;
    
    Vector3 lerpTarget = new Vector3();
    
    float update;
    boolean render;
    
    int skip;
   
    /**
     * Current background tint for MAGGRAV, in the 0 to 1 range that SpriteBatch.setColor takes.
     * colorEvent moves r, g and b towards rTarget, gTarget and bTarget every frame, starting from
     * these initial values.
     */
    public float r = 185f/255f,g = 0/255f, b = 92f/255f, rTarget = 0, gTarget = 0, bTarget = 0;
    /**
     * Per-frame channel steps computed by colorEvent. They are recomputed on every call, so a
     * stored value matters only within the frame that set it.
     */
    public  float rRate =0, gRate = 0, bRate =0 , color = 2.0f;
    public boolean musicPlaying = false;
    /**
     * Outline renderer for the renderDebug methods, which only issue rect calls. render gives it
     * the camera's combined matrix and a green colour each frame.
     */
    ShapeRenderer debugRenderer = new ShapeRenderer();
    public BadBlaster bb;
	
	/**
	 * Created with this screen and updated once at the end of every rendered frame, after the HUD
	 * has been drawn.
	 */
	private GameScreenSetter gameScreenSetter; 
	public MusicPlayer musicPlayer;
	/**
	 * Game state and logic. It owns the map, hero, princess, goal and the enemy, projectile,
	 * pickup, bomb, platform and teleporter lists that the render methods read. render calls its
	 * update once per frame before anything is drawn.
	 */
	public Master master;
    public OnScreenDisplay hud;
    /**
     * Updated after render centres the camera on the hero and before camera.update, so any change
     * it makes to the camera position is included in that frame's matrices.
     */
    private GameScreenCameraControler gsCameraControler;
    
    public int worldType, levelID;

    /**
     * mapPath and worldType go to Master, music goes to both MusicPlayer and Master, and levelID
     * is only stored here. Master must exist before createDemonstration, which reads master.map
     * for the foreground layer. worldType must also be assigned first, because createDemonstration
     * switches on the field, not on the parameter.
     */
    public GameScreen(final BadBlaster bb, String mapPath, String music, int worldType, int levelID) {
        this.bb = bb;

        gameScreenSetter = new GameScreenSetter(this);
        musicPlayer = new MusicPlayer(this, music); 
        musicPlayer.initializeMusic();

        // Master receives the window size once, at construction. Later window resizes reach only
        // the camera, through resize, and are not passed to Master.
        master = new Master(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), mapPath, music, worldType);

        hud = new OnScreenDisplay(this);
        gsCameraControler = new GameScreenCameraControler(this);

        this.worldType = worldType; // for graphics
        this.levelID = levelID;
        
        createDemonstration();
        update = 0;
        render = true;
        skip = 0;
    }
 
    @Override
    public void render(float delta) {
    	
    	// While master is null the frame is neither updated nor drawn, not even cleared.
    	if(master != null) {
    		// The frame time is capped at 0.06 seconds. A 0.25-second hitch therefore advances the
    		// game by only 0.06 seconds, slowing play for that frame instead of taking one large
    		// step. The delta argument is replaced by the library's own frame time before the cap
    		// is applied.
    		delta = Math.min(0.06f, Gdx.graphics.getDeltaTime());

            // Clears the screen
            Gdx.gl.glClearColor(0f,0f,0f,1f);
            // Clearing to opaque black first means any area the background does not cover shows as
            // black.
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    		// Master gets the camera position from before this frame's move, because the camera is
    		// re-centred on the hero only after the update.
    		master.update(camera.position.x, camera.position.y, delta);

    		// Places the camera 16 units right of and 32 above the hero's position, before the
    		// camera controller gets the chance to adjust it.
    		camera.position.set(master.hero.position.x + 16, master.hero.position.y +  32, 0);

    		gsCameraControler.update();
    		// Rebuilds the camera's matrices after both position changes; the map renderer, the
    		// sprite batch and the debug renderer all read them below.
    		camera.update();
    		if(master != null) {


    			// The map renderer culls and projects using the camera as it stands after the
    			// controller and update above.
    			renderer.setView(camera);

    			// The background gets its own batch pass so that the tile map, which the renderer
    			// draws with this same batch, lands on top of it and below every sprite.
    			batch.begin();
    			renderBackground();
    			batch.end();

    			renderer.render();

    			// The call order inside this pass sets the layering: platforms first, then hero,
    			// enemies, pickups, projectiles, bombs, teleporters and goal, each drawn over the
    			// ones before it.
    			batch.begin();			
    			renderPlatform();
    			renderHero();
    			renderEnemy();
    			renderPickup();
    			renderProjectile();
    			renderBomb();
    			renderTeleporter();
    			renderGoal();


    			// The foreground layer is drawn inside the open batch and after the sprites, so it
    			// covers them. renderTileLayer draws into the renderer's batch without beginning
    			// it, which is why this call has to sit before batch.end.
    			if(worldType == TECHBLUE || worldType == MAGGRAV) 
    				renderer.renderTileLayer(foreground);

    			batch.end();
    			// The HUD is drawn only after the sprite batch has ended, so it sits above
    			// everything in the level.
    			hud.render();

    			// Giving the debug renderer the camera's projection lines its rectangles up with
    			// world coordinates, so debug outlines match the sprites.
    			debugRenderer.setProjectionMatrix(camera.combined);
    			debugRenderer.begin(ShapeRenderer.ShapeType.Line);
    			debugRenderer.setColor(0,1,0,1);
    			debugRenderer.end();

    			gameScreenSetter.update();
    		}	
    	}
    }

    @Override
    public void resize(int width, int height) {
    	// Dereferences camera, which show creates, so the screen must be shown before it is
    	// resized.
    	camera.viewportWidth = width / cScale;
    	camera.viewportHeight = height / cScale;
    }
 
    @Override
    public void show() {
        // Needs batch from createDemonstration and master.map from Master, both built in the
        // constructor. The renderer draws the map with that same shared batch. A new
        // OrthographicCamera starts with a zero-sized viewport until resize sets one.
        renderer = new OrthogonalTiledMapRenderer(master.map, batch);
        camera = new OrthographicCamera();
    }
 
    @Override
    public void hide() {
        dispose();
    }
 
    @Override
    public void pause() {
    }
 
    @Override
    public void resume() {
    }
 
    @Override
    public void dispose() {
        // Releases the batch that the map renderer also draws with, then the map owned by Master
        // and Master's sounds.
        batch.dispose();
        debugRenderer.dispose();
        master.map.dispose();
        
    	disposeSounds();
    	
        // Disposing mainTex frees the texture behind every sprite region and animation cut in
        // createDemonstration.
        mainTex.dispose();
        background.dispose();
        hud.dispose();
    	ribbon.dispose();
    	ribbon2.dispose();
    	// ribbon3 is loaded only for JUNGTEMPLE and TECHGREEN and stays null in every other world,
    	// so it may be disposed only for those two.
    	if(worldType == JUNGTEMPLE || worldType == TECHGREEN) ribbon3.dispose();
    	
    }
 
    
    /**
     * Loads the sprite sheet and every background texture this screen draws; it must run after
     * worldType is set and after Master has loaded the map. Frames come from split(w,
     * h)[row][column] on the sheet. Each call cuts the whole texture into a grid of w by h regions
     * and keeps one row, so the same column number means different frames in different rows and
     * under different grid sizes.
     */
    public void createDemonstration() {
        
        // The batch is created here rather than in show, so it already exists when show hands it
        // to the map renderer.
        batch  = new SpriteBatch();
        
        mainTex = new Texture(Gdx.files.internal(alpha));
        // Nearest filtering keeps pixel edges hard when sprites are scaled or land on fractional
        // positions.
        mainTex.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        
        temp = new TextureRegion(mainTex);
        // The stun ball's single frame is a hand-placed 30 by 40 pixel region at (1, 24), not a
        // grid cell.
        temp.setRegion(1, 24, 30, 40);
           
        	// Stun Ball Stuff
        sb = new Animation(0.1f, temp);
            
        // Row 0 of the 96-pixel grid holds the hive, swarm, magician and the shared dying effect
        // ed.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32) [0];
        
	        mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32) [0];
	        // Flipping horizontally produces the opposite-facing copies. This loop touches only
	        // mirror's regions, which are separate objects from split's.
	        for(TextureRegion t : mirror) {
	        	t.flip(true, false);
	        }
        
        	// naming: d = default, a = attacking, l/r = facing left/right
       hidl = new Animation(0.1f, split[2]);
       // Both hive directions use the same unflipped cell, so a hive looks the same whichever way
       // it faces.
       hidr = new Animation(0.1f, split[2]);
        
       swdl = new Animation(0.1f, split[3]);
       swdr = new Animation(0.1f, mirror[3]);
        
       madl = new Animation(0.1f, split[4], split[5], split[6], split[7]);
       madr = new Animation(0.1f, mirror[4], mirror[5], mirror[6], mirror[7]);
        
        // ed serves as the dying look for every enemy type and is also assigned to rbd. Five
        // frames at 0.05 seconds last 0.25 seconds, and renderEnemy plays it non-looping. At
        // stateTime 0.12 the index is 2, giving split[10]; from 0.25 on it stays on split[12].
        ed = new Animation(0.05f, split[8], split[9], split[10], split[11], split[12]);
        
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[1];
        
        mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[1];
        for(TextureRegion t : mirror) {
        	t.flip(true, false);
        }
        
        // Row 1 holds the turret and bat regions; batTex and batTexLeft refer to the same
        // unflipped cell.
        spinningTurret = split[12];
        vertTurret = split[15];
        horTurret = split[14];
        batTex = split[2];
        batTexLeft= split[2];
        superBat = split[5];
        shieldBat = split[8];
        
       // Bat animations use 0.8-second frames. batDL and batDR repeat one cell twice, so the
       // default bat shows a single still frame whatever its stateTime.
       batAR = new Animation(.8f, mirror[2], mirror[1]);
       batAL = new Animation(.8f, split[2], split[1]);
       batDL = new Animation(.8f, split[2], split[2]);
       batDR = new Animation(.8f, mirror[2], mirror[2]);
       
       widl = new Animation(0.1f, split[4], split[5]);
       widr = new Animation(0.1f, mirror[4], mirror[5]);
       
       wial = new Animation(0.1f, split[3]);
       wiar = new Animation(0.1f, mirror[3]);
        
       ms = new Animation(0.1f, split[13]);
             
       suBatDR = new Animation(0.3f, mirror[10], mirror[11]);
       suBatDL = new Animation(0.3f, split[10], split[11]);
       suBatAL = new Animation(0.3f, split[10], split[11]);
       suBatAR = new Animation(0.3f, mirror[10], mirror[11]);
       
       shBatAR = new Animation(0.3f, mirror[7], mirror[8]);
       shBatAL = new Animation(0.3f, split[7], split[8]);
       shBatDR = new Animation(0.3f, mirror[7], mirror[8]);
       shBatDL = new Animation(0.3f, split[7], split[8]);
       shBatSL = new Animation(0.3f, split[9]);
       shBatSR = new Animation(0.3f, mirror[9]);
       
        
        // Row 2 gets no flipped copy because the pickups, the plain platform and the mud platform
        // do not face a direction.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[2];
        
         healthPickupTex = new TextureRegion(split[7]);
       arcPickupTex = new TextureRegion(split[0]);
         wavePickupTex = new TextureRegion(split[1]);
       normalPickupTex = new TextureRegion(split[3]);
         spreadPickup = new TextureRegion(split[4]);
       boomerangPickup = new TextureRegion(split[5]);
         globPickup = new TextureRegion(split[6]);
        platformTex = split[2];
        
        //mud platform
        mud = new Animation(0.1f, split[9]);
        // mua plays three frames once in renderPlatform, while mud is a single still frame.
        mua = new Animation(0.1f, split[10], split[11], split[12]);
                
        // Row 3 holds the ghost and the frog person.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[3];
        mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[3];
        	for(TextureRegion t : mirror) {
            	t.flip(true, false);
            }
            
        ghdl = new Animation(0.2f, split[0], split[1], split[2], split[3], split[4], split[5]);
        ghdr = new Animation(0.2f, mirror[0], mirror[1], mirror[2], mirror[3], mirror[4], mirror[5]);
        
        fpdl = new Animation(0.1f, split[7], split[8], split[9], split[10]);
        fpdr = new Animation(0.1f, mirror[7], mirror[8], mirror[9], mirror[10]);
        fpal = new Animation(0.1f, split[11]);
        fpar = new Animation(0.1f, mirror[11]);
        
        // Row 4 is needed in four orientations: unflipped, mirrored, upside down and both. They
        // serve the spikers, the two snails and the charger.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[4];
		mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[4];
		splitUSD = new TextureRegion(mainTex).split(scale * 32, scale* 32)[4];
		mirrorUSD = new TextureRegion(mainTex).split(scale * 32, scale* 32)[4];

		for(TextureRegion t : mirror) {
			t.flip(true, false);
		}
		
		for(TextureRegion t : splitUSD) {
			t.flip(false, true);
		}
		
		for(TextureRegion t : mirrorUSD) {
			t.flip(true, true);
		}
		
		
        spikerDefault = new Animation(0.1f, split[0], split[1], split[2], split[3]);
        spikerDefault_R = new Animation(0.1f, mirror[0], mirror[1], mirror[2], mirror[3]);
        
        // The first snail uses the vertically flipped cells, so it is drawn upside down;
        // renderSnail also lowers it by scale * 10 pixels.
        sndl = new Animation(0.1f, splitUSD[4], splitUSD[5], splitUSD[6],  splitUSD[7]);
       sndr = new Animation(0.1f, mirrorUSD[4], mirrorUSD[5], mirrorUSD[6],  mirrorUSD[7]);
      
       s2dl = new Animation(0.1f, split[4], split[5], split[6], split[7]);
       s2dr = new Animation(0.1f, mirror[4], mirror[5], mirror[6], mirror[7]);
       
       chdl = new Animation(0.1f, split[8], split[9], split[10], split[11]);
       chdr = new Animation(0.1f, mirror[8], mirror[9], mirror[10], mirror[11]);
       chal = new Animation(0.1f, split[12]);
       charr = new Animation(0.1f, mirror[12]);
       
       
        // Row 5 holds the zombie, hedgehog and crawler frames and the crawler's tongue.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[5];
        mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[5];
            for(TextureRegion t : mirror) {
            	t.flip(true, false);
            }
    

        // Idle frames last 2 seconds each, so a standing zombie swaps between its two poses every
        // 2 seconds.
        zombieIdle_L = new Animation(2f, split[3], split[4]);
        zombieIdle_R = new Animation(2f, mirror[3], mirror[4]);
        
        zombieDefault_L = new Animation(.2f, split[0], split[2]);
        zombieDefault_R = new Animation(.2f, mirror[0], mirror[2]);
        
        zombieAttacking_L = new Animation(.2f, split[0], split[1]);
        zombieAttacking_R = new Animation(.2f, mirror[0], mirror[1]);
        
        zombieDying_L = new Animation(.1f, split[5], split[6], split[7], split[8], split[9], split[10], split[11]);
        zombieDying_R = new Animation(.1f, mirror[5], mirror[6], mirror[7], mirror[8], mirror[9], mirror[10], mirror[11]);
        
        hgdl = new Animation(0.1f, split[5]);
       hgdr = new Animation(0.1f, mirror[5]);
       hgal = new Animation(0.1f, split[7], split[8], split[9], split[10]);
       hgar = new Animation(0.1f, mirror[7], mirror[8], mirror[9], mirror[10]);
        
        crdl = new Animation(0.1f, split[11], split[12]);
        crdr = new Animation(0.1f, mirror[11], mirror[12]);
        
        cral = new Animation(0.1f, split[13], split[15]);
        crar = new Animation(0.1f, mirror[13], mirror[15]);
        
        
        // tl copies the unflipped tongue cell and tr copies the mirrored one, so tr keeps the
        // horizontal flip.
        tl = new TextureRegion(split[14]);
        tr = new TextureRegion(mirror[14]);
        
        
        // Row 6 holds the orb, the rhino's shield and the rhino.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[6];
        mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[6];

            for(TextureRegion t : mirror) {
            	t.flip(true, false);
            }
            
       orbAnimation = new Animation(0.1f, split[1], split[2], split[3], split[4]);
       orbAnimation2 = new Animation(0.2f, split[0]);

       	rsl = new Animation(0.1f, split[5]);
       	rsr = new Animation(0.1f, mirror[5]);
       
       // rhal and rhar are the only rhino animations, and renderRhino uses them for every look.
       rhal = new Animation(0.1f, split[6], split[7], split[8], split[9], split[10]);
       rhar = new Animation(0.1f, mirror[6], mirror[7], mirror[8], mirror[9], mirror[10]);
       	
        // Row 7 holds the hopper, brute and knight.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[7];
        // hopper, brute, knight
        mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[7];

            for(TextureRegion t : mirror) {
            	t.flip(true, false);
            }
        
        // Listing cell 2 twice in four entries makes a back-and-forth cycle at 0.2 seconds per
        // entry, 0.8 seconds per loop. At stateTime 0.5 the index is 2, which shows cell 3. The
        // brute and knight cycles below follow the same pattern.
        hopDefault_L = new Animation(.2f, split[1], split[2], split[3], split[2]);
        hopDefault_R = new Animation(.2f, mirror[1], mirror[2], mirror[3], mirror[2]);
        
        hopAttacking_L = new Animation(.2f, split[0]);
        hopAttacking_R = new Animation(.2f, mirror[0]);
        
        bruteDefault_L= new Animation(.2f, split[5], split[6], split[7], split[6]);
        bruteDefault_R= new Animation(.2f, mirror[5], mirror[6], mirror[7], mirror[6]);    
        
        bruteAttacking_L = new Animation(.2f, split[4]);
        bruteAttacking_R = new Animation(.2f, mirror[4]);
        
        knightDefault_L = new Animation(.2f, split[8], split[9], split[10], split[9]);
        knightDefault_R = new Animation(.2f, mirror[8], mirror[9], mirror[10], mirror[9]);    
        
        // Knights share one Animation object for default and attack, so a knight looks the same
        // while attacking.
        knightAttacking_L = knightDefault_L;
        knightAttacking_R = knightDefault_R;
        
        // Row 8 holds the princess, the standing hero and the teleporter frames, both upright and
        // upside down.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[8];
    
        mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[8];
        splitUSD = new TextureRegion(mainTex).split(scale * 32, scale* 32)[8];
       mirrorUSD = new TextureRegion(mainTex).split(scale * 32, scale* 32)[8];

        for(TextureRegion t: mirror) {
        	t.flip(true, false);
        }
        
        for(TextureRegion t: splitUSD) {
        	t.flip(false, true);
        }
        
        for(TextureRegion t: mirrorUSD) {
        	t.flip(true, true);
        }
        
        princessL  = new TextureRegion(split[0]);
        princessR = new TextureRegion(mirror[0]);
        
        // The standing frames come from row 8, while the running, jumping and hit frames come from
        // row 10 further down.
        heroStand = new Animation(.1f, split[1]);
        heroStandLeft = new Animation(.1f, mirror[1]);
        
        heroStandUSD = new Animation(.1f, splitUSD[1]);
       heroStandLeftUSD = new Animation(.1f, mirrorUSD[1]);
        
        // Frames are listed 3 and then 8 down to 4, so sheet order is not play order. tc plays
        // back and forth, while tf keeps the default.
        tc =  new Animation(0.1f, split[3], split[8], split[7], split[6], split[5], split[4]);
        tc.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        tf =  new Animation(0.1f, split[9], split[10], split[11], split[12], split[13], split[14]);
        
        // Row 7 of the 96-pixel grid is split again for the dog frames in columns 6 to 13.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[7];
        
        mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[7];

            for(TextureRegion t: mirror) {
            	t.flip(true, false);
            }
        
       dgdl = new Animation(.1f,  split[6], split[7], split[8], split[9],
    		   split[10], split[11], split[12], split[13]);
       dgdr = new Animation(.1f,  mirror[6], mirror[7], mirror[8], mirror[9],
    		   mirror[10], mirror[11], mirror[12], mirror[13]);
       
       	
        // Row 10 holds the hero's motion frames in all four orientations. renderHero picks the USD
        // variants while the hero's gravity is reversed.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[10];
    
        mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[10];
        splitUSD = new TextureRegion(mainTex).split(scale * 32, scale* 32)[10];
       mirrorUSD = new TextureRegion(mainTex).split(scale * 32, scale* 32)[10];

        for(TextureRegion t: mirror) {
        	t.flip(true, false);
        }
        
        for(TextureRegion t: splitUSD) {
        	t.flip(false, true);
        }
        
        for(TextureRegion t: mirrorUSD) {
        	t.flip(true, true);
        }
        
        
        // Running left uses the unflipped cells of row 10, while standing right uses the unflipped
        // cell of row 8. Which orientation counts as left therefore depends on the row a frame
        // comes from.
        heroLeft = new Animation(.1f, 
        		split[6], split[7], 
        		split[8], split[9],  split[10],  split[11], 
        		split[12],  split[13]);
          
       heroRightUSD = new Animation(.1f, 
        		mirrorUSD[6], mirrorUSD[7], mirrorUSD[8], 
        		mirrorUSD[9],  mirrorUSD[10],  mirrorUSD[11], 
        		mirrorUSD[12],  mirrorUSD[13]);
        
        heroRight = new Animation(.1f, 
        		mirror[6], mirror[7], mirror[8], 
        		mirror[9],  mirror[10],  mirror[11], 
        		mirror[12],  mirror[13]);
        
       heroLeftUSD = new Animation(.1f, 
        		splitUSD[6], splitUSD[7], splitUSD[8], 
        		splitUSD[9],  splitUSD[10],  splitUSD[11], 
        		splitUSD[12],  splitUSD[13]);
        
      
        // Unlike the running cycle, the jump and hit frames use unflipped cells for facing right
        // and mirrored cells for facing left.
        heroJump = new Animation(.1f, split[5]);
       heroJumpUSD = new Animation(.1f, splitUSD[5]);
        heroJumpLeft = new Animation(.1f, mirror[5]);
       heroJumpLeftUSD = new Animation(.1f, mirrorUSD[5]);
       
       heroHitR = new Animation(.1f, split[4]);
       heroHitRUSD = new Animation(.1f, splitUSD[4]);

        heroHitL = new Animation(.1f, mirror[4]); 
        heroHitLUSD = new Animation(.1f, mirrorUSD[4]);

        
        // heroSpawn is the same Animation object as heroRight, so the spawn plays the
        // right-running cycle whatever the hero's facing.
        heroSpawn = heroRight;
        
        
        // Row 11 holds the creepy doll's nine frames.
        split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[11];
            
        mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[11];

            for(TextureRegion t: mirror) {
            	t.flip(true, false);
            }
            
         cddl = new Animation(.1f, 
        		  split[0],  split[1],  split[2], 
        		  split[3],  split[4],  split[5], 
        		  split[6], split[7], split[8]);
        		
         cddr = new Animation(.1f, 
        		  mirror[0],  mirror[1],  mirror[2], 
        		  mirror[3],  mirror[4],  mirror[5], 
        		  mirror[6], mirror[7], mirror[8]);
         
         // Row 12 holds the vampire's default and attack cycles.
         split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[12];
         
         mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[12];

            for(TextureRegion t: mirror) {
            	t.flip(true, false);
            }
        
         vadr = new Animation(.1f, split[0], split[1], split[2], split[3]);
         vadl = new Animation(.1f, mirror[0], mirror[1], mirror[2], mirror[3]);
         vaar = new Animation(.1f, split[4], split[5], split[6], split[7]);
         vaal = new Animation(.1f, mirror[4], mirror[5], mirror[6], mirror[7]);
         
         // Row 13 holds the bird and the stalker.
         split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[13];
         
         mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[13];

            for(TextureRegion t: mirror) {
            	t.flip(true, false);
            }
         
        bidl = new Animation(.1f, split[0], split[1], split[2], split[3], split[4]);
        bidr = new Animation(.1f, mirror[0], mirror[1], mirror[2], mirror[3], mirror[4]);

       stdl = new Animation(.1f, split[5], split[6], split[7], split[8]);
       stdr = new Animation(.1f, mirror[5], mirror[6], mirror[7], mirror[8]);
        
       stal = new Animation(.1f, split[9]);
       star = new Animation(.1f, mirror[9]);
         
        
      // Row 15 holds the bouncing bomb's frame.
      split = new TextureRegion(mainTex).split(scale * 32, scale* 32)[15];
      
       mirror = new TextureRegion(mainTex).split(scale * 32, scale* 32)[15];

            for(TextureRegion t: mirror) {
            	t.flip(true, false);
            }
         
      rbl = new Animation(.1f, split[6]);
      rbr = new Animation(.1f, mirror[6]);
      rbd = ed;
        
        // Projectile cells are 21 by 21 pixels (scale * 7), cut from the top row of a finer grid.
        // Index 1 is the region used for every hostile projectile.
        split = new TextureRegion(mainTex).split(scale * 7, scale* 7)[0];
        normal = split[0];
        fast = split[8]; 
        wave = split[2];
        arc = split[3];
        boomerang = split[4];
        glob = split[5];
        spread = split[6];
        enemy = split[1];

        
        // Apes are two cells tall, so this grid is 96 wide by 192 high. Row 7 here starts 1344
        // pixels (7 * 192) down the sheet, not at row 7 of the square grid.
        split = new  TextureRegion(mainTex).split(scale * 32, scale* 64)[7];
        mirror = new  TextureRegion(mainTex).split(scale * 32, scale* 64)[7];
            for(TextureRegion t: mirror) {
            	t.flip(true, false);
            }
                    
            // The list starts at cell 1 and ends on cell 0. A non-looping play, as renderApe uses,
            // therefore comes to rest on cell 0 after 0.6 seconds (six frames at 0.1).
            apdl = new Animation(0.1f, split[1], split[2], split[3], split[4], split[5], split[0]);
        apdr = new Animation(0.1f, mirror[1], mirror[2], mirror[3], mirror[4], mirror[5], mirror[0]);
        apal = new Animation(0.1f, split[1], split[2], split[3], split[4], split[5], split[0]);
        apar = new Animation(0.1f, mirror[1], mirror[2], mirror[3], mirror[4], mirror[5], mirror[0]);
        
        //APAL is the same as APDL
               
       split = new  TextureRegion(mainTex).split(scale * 64, scale* 64)[6];
       goalBlush = new TextureRegion(split[5]);
       
       // The goal comes from a 192-pixel square grid, where row 7 begins 1344 pixels down the
       // sheet; renderGoal loops its four frames.
       split = new  TextureRegion(mainTex).split(scale * 64, scale* 64)[7];
       goal = new Animation(.1f, split[4], split[5], split[6], split[7]);

       // These are the default textures for worlds that do not replace them. The defaults array
       // remembers these three objects so that any the switch replaces can be released afterwards.
       background = new Texture(Gdx.files.internal("img/background.png"));
       ribbon = new Texture(Gdx.files.internal("img/ribbon.png"));
       ribbon2 = new Texture(Gdx.files.internal("img/ribbon2.png"));
       Texture[] defaults = {background, ribbon, ribbon2};
       
       // Each case reassigns only what its world changes, and unlisted fields keep the defaults;
       // TECHRED keeps all three. Only TECHGREEN and JUNGTEMPLE load ribbon3, which is also the
       // only pair of worlds for which renderBackground reads it.
       switch(worldType) {
       
       case TECHBLUE:
    	   background = new Texture(Gdx.files.internal("img/background3.png"));
           ribbon = new Texture(Gdx.files.internal("img/ribbon.png"));
           ribbon2 = new Texture(Gdx.files.internal("img/towerRibbon.png"));
           // Fetches the map layer named foreground so that render can draw it over the sprites.
           foreground = (TiledMapTileLayer) master.map.getLayers().get("foreground");
           break;
       case TECHGREEN:
    	  background = new Texture(Gdx.files.internal("img/background.png"));
    	  ribbon = new Texture(Gdx.files.internal("img/towerRibbon.png"));
          ribbon2 = new Texture(Gdx.files.internal("img/towerRibbon.png"));
          ribbon3 = new Texture(Gdx.files.internal("img/towerRibbon2.png"));
           break;
       case TECHRED:
           break;
       case JUNGDAY:
    	   ribbon = new Texture(Gdx.files.internal("img/bubblyRibbon.png"));
           ribbon2 = new Texture(Gdx.files.internal("img/bubblyRibbon.png"));
    	   background = new Texture(Gdx.files.internal("img/jungleBack.png"));
           break;
       case JUNGCAVES:
	   ribbon = new Texture(Gdx.files.internal("img/bubblyRibbon2.png"));
       ribbon2 = new Texture(Gdx.files.internal("img/bubblyRibbon2.png"));
	   background = new Texture(Gdx.files.internal("img/jungleBack2.png"));
        break;
       case JUNGTEMPLE:
    	   background = new Texture(Gdx.files.internal("img/jungleBack3.png"));
           ribbon = new Texture(Gdx.files.internal("img/templeRibbon.png"));
           ribbon2 = new Texture(Gdx.files.internal("img/templeRibbon2.png"));
           ribbon3 = new Texture(Gdx.files.internal("img/templeRibbon3.png"));
           break;
       case MAGGRAV:
           foreground = (TiledMapTileLayer) master.map.getLayers().get("foreground");
    	   background = new Texture(Gdx.files.internal("img/backgroundColor.png"));
           break;
       case MAGFINALE:
    	   background = new Texture(Gdx.files.internal("img/jungleBack3.png"));
           break;
       case LASTLEVEL:
    	   background = new Texture(Gdx.files.internal("img/jungleBack3.png"));
           break;
       }
       // A default that the world replaced is never drawn, so it is released here.
       for(Texture t : defaults) if(t != background && t != ribbon && t != ribbon2) t.dispose();
       
    }
    
    
	/**
	 * Picks one hero animation from the hero's state, facing and gravity, then draws it with a
	 * temporary tint for immunity, hits and death. The state checks run in order: DEAD, SPAWN and
	 * HIT choose first, and the facing blocks below overwrite working only for IDLE, RUN, JUMP and
	 * FALL. A state that reaches none of these branches leaves working null.
	 */
	public void renderHero() {
		
		final boolean alternateMode = false;		//alternates between princess hero, normal hero
		Animation<TextureRegion> working = null;
        boolean loop = true;      
        float yShift = 0;
        boolean gRColor = master.hero.gravityReversed;
        // Upside-down frames are drawn scale * 5 = 15 pixels lower while gravity is reversed.
        if(gRColor) yShift = scale * 5;
        if(alternateMode) {
        	if (master.hero.direction == 1) {
        		batch.draw(princessR, master.hero.position.x, master.hero.position.y);
        	} 
        	else
        		batch.draw(princessL, master.hero.position.x, master.hero.position.y);        
        }
        
        else {

        	// hero states: -3 hurt, -2 dying, -1 spawning, 0 idle, 1 moving, 2/3 in the air
        	if(master.hero.state == master.hero.DEAD) {
        		if(gRColor) {
        			if(master.hero.direction == 1) working = heroHitRUSD;
        			else working = heroHitLUSD;
        		}
        		else {
        			if(master.hero.direction == 1) working = heroHitR;
        			else working = heroHitL;
        		}
        	}
        	
        	if(master.hero.state == master.hero.SPAWN)
    			working = heroSpawn;
        	
        	if(master.hero.state == master.hero.HIT) {
        		if(gRColor) {
        			if(master.hero.direction == 1) working = heroHitRUSD;
        			else working = heroHitLUSD;
        		}
        		else {
        			if(master.hero.direction == 1) working = heroHitR;
        			else working = heroHitL;
        		}
        		
        	}
        	
        	
        	if(master.hero.direction == 1) {
        		if (master.hero.state == master.hero.IDLE) {
        			if(!gRColor) working = heroStand;
        			else working = heroStandUSD;
        			// The standing and airborne animations are single frames, so playing them once
        			// gives the same picture as looping them.
        			loop = false;
        		}
        		else if (master.hero.state == master.hero.RUN) 
        		{
        			
        			if(!gRColor) working = heroRight;
        			else working = heroRightUSD;
        		}
        		if (master.hero.state == master.hero.JUMP || master.hero.state == master.hero.FALL)
        			{
        			if(!gRColor) working = heroJump;
        			else working = heroJumpUSD;
        			loop = false;
        			}
        		
        	}
        	else if(master.hero.direction == -1) {
        		
        		// Facing left, every state except RUN clears loop, including HIT and DEAD, while
        		// facing right leaves loop true for those states. The hit animations are single
        		// frames, so the picture is the same either way.
        		if (master.hero.state == master.hero.RUN) 
        		{
        			if(!gRColor) working = heroLeft;
        			else working = heroLeftUSD;
        		}
        		else loop = false;
        		
        		if (master.hero.state == master.hero.IDLE) 
        			{
        			if(!gRColor) working = heroStandLeft;
        			else working = heroStandLeftUSD;
        			}
        		
        		if (master.hero.state == master.hero.JUMP || master.hero.state == master.hero.FALL)
        			{
        			if(!gRColor) working = heroJumpLeft;
        			else working = heroJumpLeftUSD;
        			}
        		
        	}
                     
        	
        	boolean dieAnimation;
        	boolean flashRainbow;
        	boolean flash;
        	
        	
        	if(master.hero.state == master.hero.DEAD) dieAnimation = true;
        	else dieAnimation = false;
        	
        	// After a hit, immunity fades the hero through alpha while it lasts, but not during
        	// the HIT state itself, which flashes random colours instead. Dying overrides both.
        	if(!master.hero.vulnerable && master.hero.state != master.hero.HIT) {
        	flash = true;
        	}
        	else flash = false;
        	
        	if(master.hero.state == master.hero.HIT) flashRainbow = true;
        	else flashRainbow = false;
        	
        	if(dieAnimation == true) {
        		flashRainbow = false;
        		flash = false;	
        	}
        	
        	float r = 1;
        	float g = 1;
        	float b = 1;
        	float a = 1;
        	
        	if(flash == true) {
        		// alpha = immuneTime / 3, so for example an immuneTime of 1.5 gives alpha 0.5.
        		a = master.hero.immuneTime/3;
        	}
        	
        	if(flashRainbow == true) {
        		// A new random colour every frame produces the hit flicker.
        		r = (float) Math.random();
        		g = (float) Math.random();
        		b = (float) Math.random();
        	}
        	
        	if(dieAnimation == true) {
        		r = 0;
        		g = 0;
        		b = 0;
        		// Dying draws a black silhouette that fades out over 3 units of dieTime: dieTime
        		// 1.5 gives alpha 0.5, and from 3 on alpha is clamped to 0.
        		a = 1-master.hero.dieTime/3;
        		if(a < 0) a = 0;
        	}
        	
        	// The batch colour persists across draws, so it is set only when a tint is needed and
        	// restored to white right after the hero is drawn. Without the reset, every later
        	// sprite this frame would carry the tint.
        	if(flashRainbow == true || flash == true || dieAnimation == true) {
        		batch.setColor(r, g, b, a);
        	}
    		
            // hero.testTime drives the frame selection. The 32 * scale arguments force a 96 by 96
            // draw whatever the region's own size.
            batch.draw(           
            			working.getKeyFrame(
            					master.hero.testTime, 
            					loop),
            			master.hero.position.x,
            			master.hero.position.y - yShift,
                        32 * scale, 32 * scale);
        	if(flashRainbow == true || flash == true || dieAnimation == true) {
        		batch.setColor(Color.WHITE);
        	}
        }
        
	}
	
	/**
	 * Turns the princess towards the hero: princessL when she is to the hero's right, princessR
	 * otherwise, drawn at the region's natural size.
	 */
	public void renderPrincess() {
        
        if (master.princess.position.x > master.hero.position.x) {
        	batch.draw(princessL, master.princess.position.x, master.princess.position.y);
        } 
        else {
        	batch.draw(princessR, master.princess.position.x, master.princess.position.y);
        }
	}
	
	/**
	 * Walks the list from the last index down, so earlier projectiles are drawn over later ones.
	 * Friendly projectiles map type codes to weapon sprites, and several codes share one, such as
	 * 3 and 100 both drawing wave. Every hostile projectile uses the enemy region whatever its
	 * type, at the region's own 21 by 21 size.
	 */
	public void renderProjectile () {
		for(int k=master.projectiles.size-1; k >-1; k--) {
			int t = master.projectiles.get(k).type;
			
			if (master.projectiles.get(k).friendly) {
				if(t == 0) {
					projectile = normal;
				}
				else if(t == 1) {
					projectile = fast;
				}
				else if(t == 2) {
					projectile = arc;
				}
				else if(t == 3 || t == 100) {
					projectile = wave;
				}
				else if(t == 4 || t == 200 || t == 300
						|| t == 201 ||  t == 301) {
					projectile = spread;
				}
				else if(t == 5) {
					projectile = boomerang;
				}
				
				else if(t == 7 || t == 400) {
					projectile = glob;
				}
				
			}
			else {
				projectile = enemy;
			}
			
        	batch.draw(projectile, 
        			master.projectiles.get(k).position.x,
        			master.projectiles.get(k).position.y
        			);

        	
        }
	}
	
	/**
	 * Dispatches each visible enemy by type to a per-type draw method, passing its index. The list
	 * is reversed in place first, so the indices handed to the helpers refer to the reversed order
	 * and are valid only during this loop. As a result, enemies earlier in Master's own order are
	 * drawn last, on top.
	 */
	public void renderEnemy() {
		// drawn in reverse order, list order restored afterwards
		master.enemies.reverse();
		
		
		for(int i=0; i < master.enemies.size; i++) {
			
			// Invisible enemies are skipped entirely, including their dying effect. Enemy types
			// with no branch below draw nothing.
			if(!master.enemies.get(i).invisible) {
			
			
			// Any dying enemy shows the shared dying effect here, whatever its type. A rhino's
			// shield draws nothing while dying.
			if (master.enemies.get(i).look == DYING) {
				if(master.enemies.get(i).type != master.enemies.get(i).SHIELD)
					batch.draw(
						ed.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x,
						master.enemies.get(i).position.y
	        			);
			}
			 else if (master.enemies.get(i).type == master.enemies.get(i).ZOMBIE) {
				// Dying enemies are handled above and never reach this chain. The DYING cases
				// inside the per-type methods are therefore not used by this loop, and editing
				// them does not change how a dying enemy looks here.
				renderZombie(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).CRAWLER) {
				renderCrawler(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).BAT) {
				renderBat(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).SUPER_BAT) {
				renderSuperBat(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).SHIELD_BAT) {
				renderShieldBat(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).SPIKER) {
				renderSpiker(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).VERT_ORB ||
					master.enemies.get(i).type == master.enemies.get(i).HOR_ORB ||
					master.enemies.get(i).type == master.enemies.get(i).CLOCK_ORB ||
					master.enemies.get(i).type == master.enemies.get(i).COUNTER_ORB ||
					master.enemies.get(i).type == master.enemies.get(i).HOMING_ORB
					|| master.enemies.get(i).type == master.enemies.get(i).VERT_ORB_A
					|| master.enemies.get(i).type == master.enemies.get(i).VERT_ORB_B
					|| master.enemies.get(i).type == master.enemies.get(i).WAVE_ORB
				)					
			{
				renderOrb(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).BRUTE) {
				renderBrute(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).HOPPER) {
				renderHopper(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).KNIGHT) {
				renderKnight(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).VERT_TURRET) {
				renderVertTurret(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).HOR_TURRET) {
				renderHorTurret(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).T360_TURRET || master.enemies.get(i).type == master.enemies.get(i).SPRAY_TURRET) {
				renderRoundTurret(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).CHARGER) {
				renderCharger(i);
			}
			
			else if (master.enemies.get(i).type == master.enemies.get(i).HEDGEHOG) {
				renderHedgehog(i);
			}
			
			else if (master.enemies.get(i).type == master.enemies.get(i).RHINO)
			{
				renderRhino(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).BIRD) {
				renderBird(i);
			}
			else if(master.enemies.get(i).type == master.enemies.get(i).FROG) {
				renderFrogPerson(i);
			}
			else if(master.enemies.get(i).type == master.enemies.get(i).SNAIL) {
				renderSnail(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).SNAIL2) {
				renderSnail2(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).HIVE) {
				renderHive(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).SWARM) {
				renderSwarm(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).APE) {
				renderApe(i);
			}
			else if (master.enemies.get(i).type == master.enemies.get(i).MAGICIAN) {
				renderMagician(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).VAMPIRE) {
				renderVampire(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).GHOST) {
				renderGhost(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).DOPPELGANGER) {
				renderDoppelganger(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).WIZARD) {
				renderWizard(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).CREEPY_DOLL) {
				renderCreepyDoll(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).STALKER) {
				renderStalker(i);
			}
			
			else if(master.enemies.get(i).type == master.enemies.get(i).SHIELD) {
				renderRhinoShield(i);
			}
			else if(master.enemies.get(i).type == master.enemies.get(i).MARKER_SHIELD) {
				renderMagicianShield(i);
			}
			
			}
			
			
		}
		
		master.enemies.reverse();
	}
	
	/**
	 * Draws the zombie with looping animations chosen by facing and look. A direction other than 1
	 * or -1, or a look outside the four constants, draws nothing; most per-type methods below
	 * share this rule.
	 */
	public void renderZombie(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(zombieIdle_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(zombieDefault_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(zombieAttacking_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(zombieIdle_L.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(zombieDefault_L.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(zombieAttacking_L.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
	
	}
	
	/**
	 * Draws the tongue before the body so the body covers the tongue's base. The idle and default
	 * looks share the two-frame walk cycle.
	 */
	public void renderCrawler(int i) {
		renderCrawlerTongue(i);
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(crdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(crdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(crar.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(crdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(crdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(cral.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
	}
	
	/**
	 * Stretches the tongue region horizontally from melee.x to melee.x + melee.width at the
	 * crawler's own y, keeping the region's 96-pixel height. A melee box of zero width means no
	 * tongue is out, and nothing is drawn.
	 */
	public void renderCrawlerTongue(int i) {
		
		float width = master.enemies.get(i).melee.width;
		
		if(width == 0) return;
		
		if (master.enemies.get(i).direction == 1) {
			
			if(master.enemies.get(i).melee != null)
			batch.draw(tr, 
					master.enemies.get(i).melee.x, 
					master.enemies.get(i).position.y,
					width,
					tr.getRegionHeight());
			
		}
		else if (master.enemies.get(i).direction == -1) {
			if(master.enemies.get(i).melee != null)
			batch.draw(tl, 
					master.enemies.get(i).melee.x, 
					master.enemies.get(i).position.y,
					width,
					tl.getRegionHeight());
			
		}
        
	}
	
	
	/**
	 * Only the attack loops. Idle plays the attack flap once: two frames at 0.8 seconds, so the
	 * index is 1 from stateTime 0.8 on, for example at 1.0, and it stays there. Default repeats
	 * one cell, so it is still.
	 */
	public void renderBat(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(batAR.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(batDR.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(batAR.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(batAL.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(batDL.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(batAL.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}
	
	/**
	 * Idle and default share one non-looping two-frame animation, which rests on its second frame
	 * from stateTime 0.3 on; only the attack loops.
	 */
	public void renderSuperBat(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(suBatDR.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(suBatDR.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(suBatAR.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(suBatDL.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(suBatDL.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(suBatAL.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}
	
	/**
	 * Idle shows the single-frame shBatS pose, while default and attack use the two-frame cycle.
	 * The attack loops; default stops on its second frame from stateTime 0.3 on.
	 */
	public void renderShieldBat(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(shBatSR.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(shBatDR.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(shBatAR.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(batAL.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(shBatSL.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(shBatDL.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(shBatAL.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}
	
	
	
	

	/**
	 * Spikers ignore look: the same looping four-frame cycle plays for every state, chosen only by
	 * facing.
	 */
	public void renderSpiker(int i) {
		
		if (master.enemies.get(i).direction == 1) {
			batch.draw(spikerDefault_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
					master.enemies.get(i).position.x, 
					master.enemies.get(i).position.y
					);
		}
		
		else if (master.enemies.get(i).direction == -1) {
			batch.draw(spikerDefault.getKeyFrame(master.enemies.get(i).stateTime, true), 
					master.enemies.get(i).position.x, 
					master.enemies.get(i).position.y
					);
		}
		
	}

	/**
	 * Orbs have no facing. The ATTACKING look shows the still cell 0, and every other look shows
	 * the four-frame spin. Both are drawn 9 pixels right of and 15 pixels below the enemy's
	 * position (scale * 3 and scale * 5).
	 */
	public void renderOrb(int i) {
		if(master.enemies.get(i).look == ATTACKING) {
			batch.draw(orbAnimation2.getKeyFrame(master.enemies.get(i).stateTime, true), 
					master.enemies.get(i).position.x + scale * 3, 
					master.enemies.get(i).position.y - scale * 5
					);
		} else {
			batch.draw(orbAnimation.getKeyFrame(master.enemies.get(i).stateTime, true), 
					master.enemies.get(i).position.x + scale * 3, 
					master.enemies.get(i).position.y - scale * 5
					);
		}
	}
	
	
	
	/**
	 * The walk cycle loops and the attack pose is a single frame, with facing choosing between the
	 * two sets.
	 */
	public void renderBrute(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(bruteDefault_R.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(bruteDefault_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(bruteDefault_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(bruteAttacking_R.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(bruteDefault_L.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(bruteDefault_L.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(bruteDefault_L.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(bruteAttacking_L.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
		
	}
	
	/**
	 * Idle and default loop the 0.8-second hop cycle; attacking shows the single jump pose, cell 0
	 * of row 7.
	 */
	public void renderHopper(int i) {
		if (master.enemies.get(i).direction == 1) {

			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(hopDefault_R.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(hopDefault_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;

			case DEFAULT:
				batch.draw(hopDefault_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;

			case ATTACKING:
				batch.draw(hopAttacking_R.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}}
		else if (master.enemies.get(i).direction == -1) {

			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(hopDefault_L.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(hopDefault_L.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;

			case DEFAULT:
				batch.draw(hopDefault_L.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;

			case ATTACKING:
				batch.draw(hopAttacking_L.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}}
		
	}

	
	/**
	 * Every look shows the same four-entry walk cycle, because the knight's attack animations are
	 * its default ones.
	 */
	public void renderKnight(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(knightDefault_R.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(knightDefault_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(knightDefault_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(knightAttacking_R.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(knightDefault_L.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(knightDefault_L.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(knightDefault_L.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(knightAttacking_L.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
		
	}
	
	
	/**
	 * Turrets are static regions with no facing or look. The three turret methods differ only in
	 * which cell they draw.
	 */
	public void renderVertTurret(int i) {
		batch.draw(vertTurret, 
				master.enemies.get(i).position.x, 
				master.enemies.get(i).position.y
				);
	}
	
	
	public void renderHorTurret(int i) {
		batch.draw(horTurret, 
				master.enemies.get(i).position.x, 
				master.enemies.get(i).position.y
				);
	}
	
	public void renderRoundTurret(int i) {
		batch.draw(spinningTurret, 
				master.enemies.get(i).position.x, 
				master.enemies.get(i).position.y
				);
	}
	
	/**
	 * Idle and default show the still cell 5, while attacking loops the four frames in cells 7 to
	 * 10.
	 */
	public void renderHedgehog(int i) {
		if (master.enemies.get(i).direction == 1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(hgar.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			case IDLE:
				batch.draw(hgdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(hgdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(hgar.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
			
		}
		
		else if (master.enemies.get(i).direction == -1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(hgal.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			case IDLE:
				batch.draw(hgdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(hgdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(hgal.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		
				
	}
	/**
	 * Every look draws the same upside-down crawl, lowered by scale * 10 = 30 pixels from the
	 * enemy's position; only facing changes the frames.
	 */
	public void renderSnail(int i) {
		
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(sndr.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y - scale * 10);
				break;
			case IDLE:
				batch.draw(sndr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y - scale * 10
						);
				break;
				
			case DEFAULT:
				batch.draw(sndr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y - scale * 10
						);
				break;
				
			case ATTACKING:
				batch.draw(sndr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y - scale * 10
						);
				break;
			}
			
		}
		
		else if (master.enemies.get(i).direction == -1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(sndl.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y - scale * 10);
				break;
			case IDLE:
				batch.draw(sndl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y - scale * 10
						);
				break;
				
			case DEFAULT:
				batch.draw(sndl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y - scale * 10
						);
				break;
				
			case ATTACKING:
				batch.draw(sndl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y - scale * 10
						);
				break;
			}
		}
		
		
	}
	/**
	 * Idle, attacking and default fall through to one draw. The second snail is upright and drawn
	 * without an offset.
	 */
	public void renderSnail2(int i) {
		if (master.enemies.get(i).direction == 1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(s2dr.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
			case ATTACKING:
			case DEFAULT:
				batch.draw(s2dr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			}
			
		}
		
		else if (master.enemies.get(i).direction == -1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(s2dl.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
			case ATTACKING:
			case DEFAULT:
				batch.draw(s2dl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		
		
	}

	/**
	 * A hive shows one still cell for both facings and every look.
	 */
	public void renderHive(int i) {
		if (master.enemies.get(i).direction == 1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(hidr.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
			case ATTACKING:
			case DEFAULT:
				
				batch.draw(hidr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			}
			
		}
		
		else if (master.enemies.get(i).direction == -1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(hidl.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
			case ATTACKING:
			case DEFAULT:
				batch.draw(hidl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		
	}	

	/**
	 * A swarm shows one still cell per facing for every look.
	 */
	public void renderSwarm(int i) {

		if (master.enemies.get(i).direction == 1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(swdr.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
			case ATTACKING:
			case DEFAULT:
				batch.draw(swdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			}
			
		}
		
		else if (master.enemies.get(i).direction == -1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(swdl.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
			case ATTACKING:
			case DEFAULT:
				batch.draw(swdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		
	}	
	
	/**
	 * Default walks with the two-frame cycle, and the attack uses the single-cell pose.
	 */
	public void renderWizard(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(widr.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(wiar.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(widr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(wiar.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(widl.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(widl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(widl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(wial.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}	
	
	/**
	 * One four-frame loop per facing is played for every look.
	 */
	public void renderMagician(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(madr.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(madr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(madr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(madr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(madl.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(madl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(madl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(madl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
	}	
	
	/**
	 * The magician's shield is one still cell, the same for both facings and all looks.
	 */
	public void renderMagicianShield(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ms.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(ms.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(ms.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(ms.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ms.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(ms.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(ms.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(ms.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
	}	
	
	
	/**
	 * Left-facing ghosts are drawn scale * 7 = 21 pixels further right than right-facing ones. The
	 * six-frame float loops at 0.2 seconds per frame, 1.2 seconds per cycle, for every look.
	 */
	public void renderGhost(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ghdr.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(ghdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(ghdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(ghdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ghdl.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x + scale * 7,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(ghdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x + scale * 7, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(ghdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x + scale * 7, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(ghdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x + scale * 7, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}	
	
	/**
	 * Idle and default loop the four-frame hop, while the attack is one still pose.
	 */
	public void renderFrogPerson(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(fpar.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(fpdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(fpdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(fpar.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(fpal.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(fpdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(fpdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(fpal.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}	
	
	/**
	 * Idle and default loop the four-frame run, while the attack is one still pose.
	 */
	public void renderCharger(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(charr.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(chdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(chdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(charr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(chal.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(chdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(chdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(chal.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}	
	
	
	/**
	 * A right-facing shield is drawn 36 pixels left of its position and a left-facing one at its
	 * position. The 36 is in plain pixels and is not multiplied by scale.
	 */
	public void renderRhinoShield(int i) {
		
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(rsr.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x - 36,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
			case DEFAULT:
			case ATTACKING:
				batch.draw(rsr.getKeyFrame(master.enemies.get(i).stateTime, true), 
					master.enemies.get(i).position.x - 36, 
					master.enemies.get(i).position.y
					);
				break;
			}
			
		}
		
		else if (master.enemies.get(i).direction == -1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(rsl.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
			case DEFAULT:
			case ATTACKING:
				batch.draw(rsl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		
		
	}
	
	/**
	 * The rhino's five-frame loop plays for every look; facing alone selects rhar or rhal.
	 */
	public void renderRhino(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(rhar.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(rhar.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(rhar.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(rhar.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(rhal.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(rhal.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(rhal.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(rhal.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}	

	
	/**
	 * Draws a dark, slightly transparent copy of the hero's current pose. The kind of frame comes
	 * from the hero's state, but the facing and animation time come from the enemy itself. Hero
	 * states other than JUMP, FALL, RUN and IDLE draw nothing, and the upright frames are used
	 * even while gravity is reversed.
	 */
	public void renderDoppelganger(int i) {
		// A tint of 0.145 in each colour channel with alpha 0.855 darkens the frames. Every return
		// below restores white so later sprites are not darkened.
		batch.setColor(.145f, .145f, .145f, .855f);
		
		// mirrors the hero's current state
		if (master.enemies.get(i).direction == 1) {
			
			if(master.hero.state == master.hero.JUMP ||
					master.hero.state == master.hero.FALL)
        		batch.draw(heroJump.getKeyFrame(master.enemies.get(i).stateTime, true), 
    					master.enemies.get(i).position.x, 
    					master.enemies.get(i).position.y
    					);
			
			else if (master.hero.state == master.hero.RUN) {
				batch.draw(heroRight.getKeyFrame(master.enemies.get(i).stateTime, true), 
    					master.enemies.get(i).position.x, 
    					master.enemies.get(i).position.y
    					);
				batch.setColor(Color.WHITE);
				return;
			}
			
			else if (master.hero.state == master.hero.IDLE) {
				batch.draw(heroStand.getKeyFrame(master.enemies.get(i).stateTime, true), 
    					master.enemies.get(i).position.x, 
    					master.enemies.get(i).position.y
    					);
			}
			
			batch.setColor(Color.WHITE);
			return;
			
		}
		
		else if (master.enemies.get(i).direction == -1) {
			
			
			if(master.hero.state == master.hero.JUMP ||
					master.hero.state == master.hero.FALL)
        		batch.draw(heroJumpLeft.getKeyFrame(master.enemies.get(i).stateTime, true), 
    					master.enemies.get(i).position.x, 
    					master.enemies.get(i).position.y
    					);
			
			else if (master.hero.state == master.hero.RUN) {
				batch.draw(heroLeft.getKeyFrame(master.enemies.get(i).stateTime, true), 
    					master.enemies.get(i).position.x, 
    					master.enemies.get(i).position.y
    					);
				batch.setColor(Color.WHITE);
				return;
			}
			
			else if (master.hero.state == master.hero.IDLE) {
				batch.draw(heroStandLeft.getKeyFrame(master.enemies.get(i).stateTime, true), 
    					master.enemies.get(i).position.x, 
    					master.enemies.get(i).position.y
    					);
			}
			
			batch.setColor(Color.WHITE);
			return;
			
		}
		
		batch.setColor(Color.WHITE);
	}	
	
	
	/**
	 * Nine frames at 0.1 seconds make a 0.9-second loop, played for every look.
	 */
	public void renderCreepyDoll(int i) {
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(cddr.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(cddr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(cddr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(cddr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(cddl.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(cddl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(cddl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(cddl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}	
	
	/**
	 * The attack frames are tinted with the enemy's own red, green and blue values at full alpha,
	 * and the batch is reset to white right after. Other looks draw untinted.
	 */
	public void renderVampire(int i) {
		
		
        float r = master.enemies.get(i).red;
        float g = master.enemies.get(i).green;
        float b = master.enemies.get(i).blue;
		
		
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(vadr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(vadr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				
				//SPECIAL OVERLAY
	            
                batch.setColor(r, g, b, 1);
				batch.draw(vaar.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				batch.setColor(Color.WHITE);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(vadl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			case DEFAULT:	
				batch.draw(vadl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				
				//SPECIAL OVERLAY
	            batch.setColor(r, g, b, 1);
                
				batch.draw(vaal.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				batch.setColor(Color.WHITE);
				break;
			}
		}	
	}	

	/**
	 * A five-frame flap loop is played for idle, default and attacking.
	 */
	public void renderBird(int i) {

		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(bidr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(bidr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(bidr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(bidl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(bidl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(bidl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}	
	
	
	/**
	 * Every look plays non-looping, so each animation stops on its last frame, cell 0, once
	 * stateTime passes 0.6 seconds.
	 */
	public void renderApe(int i) {
		
		
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(apdr.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(apdr.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(apar.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, false)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(apdl.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(apdl.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:

				batch.draw(apal.getKeyFrame(master.enemies.get(i).stateTime, false), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}	
	
	
	
	
	
	public void renderStalker(int i) {
		
		float alpha = 1.0f;
		// An enemy whose state is -1 is drawn at 0.4 alpha in every look, otherwise opaque. The
		// colour is restored to opaque white after the switch so later sprites are unaffected.
		if(master.enemies.get(i).state == -1)
			alpha = 0.4f;
		batch.setColor(1f,1f,1f,alpha);
		
		if (master.enemies.get(i).direction == 1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(ed.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(stdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(stdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(star.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(stdl.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(stdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(stdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(stal.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		batch.setColor(1f,1f,1f,1.0f);
	}	
	
	/**
	 * GOO bombs show the stun-ball frame. ROCK bombs face by horizontal velocity, with zero
	 * counting as left, and a destructing rock uses the left frame whatever its velocity. Bombs of
	 * any other type draw nothing.
	 */
	public void renderBomb() {
		for(int i = 0; i < master.bombs.size; i++) {
			if (master.bombs.get(i).type == master.bombs.get(i).GOO) {
				batch.draw(sb.getKeyFrame(master.bombs.get(i).stateTime, false), 
						
						master.bombs.get(i).position.x, 
						master.bombs.get(i).position.y);
			}
			
			else if (master.bombs.get(i).type == master.bombs.get(i).ROCK) {
				if (master.bombs.get(i).destructing)
					batch.draw(rbl.getKeyFrame(master.bombs.get(i).stateTime, false), 
							
							master.bombs.get(i).position.x, 
							master.bombs.get(i).position.y);
				else {
					if(master.bombs.get(i).velocity.x > 0) {
						batch.draw(rbr.getKeyFrame(master.bombs.get(i).stateTime, false), 
								
								master.bombs.get(i).position.x, 
								master.bombs.get(i).position.y);
						}
					if(master.bombs.get(i).velocity.x <= 0) {
						batch.draw(rbl.getKeyFrame(master.bombs.get(i).stateTime, false), 
								
								master.bombs.get(i).position.x, 
								master.bombs.get(i).position.y);
						}
				}
				
		
			}
			
			
		}
	}
	
	/**
	 * Draws with the hedgehog animations, like renderHedgehog, except that the dying look loops
	 * the attack cycle instead of playing it once.
	 */
	public void renderBase(int i) {
		if (master.enemies.get(i).direction == 1) {
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(hgar.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(hgdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(hgdr.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(hgar.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}
		else if (master.enemies.get(i).direction == -1) {
			
			switch(master.enemies.get(i).look) { 
			case DYING:
				batch.draw(hgal.getKeyFrame(master.enemies.get(i).stateTime, true)
						,master.enemies.get(i).position.x,
						master.enemies.get(i).position.y);
				break;
			case IDLE:
				batch.draw(hgdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case DEFAULT:
				batch.draw(hgdl.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
				
			case ATTACKING:
				batch.draw(hgal.getKeyFrame(master.enemies.get(i).stateTime, true), 
						master.enemies.get(i).position.x, 
						master.enemies.get(i).position.y
						);
				break;
			}
		}	
	}
	
	/**
	 * Pickup type codes 0 to 6 select a sprite, and other codes draw nothing. Each sprite is
	 * shifted left by xshift = scale * 5 = 15 and down by yshift = scale * 17/4 = 12.75 pixels.
	 * Writing 17f keeps the division in floating point; integer 17/4 would give 4 and a 12-pixel
	 * shift.
	 */
	public void renderPickup() {
		for(int i = 0; i < master.pickups.size; i++) {
			
			final float xshift = scale * 5;
			final float yshift = scale * (17f/4);
			
			switch(master.pickups.get(i).type) {
			case 0:
				
				batch.draw(healthPickupTex, 
						master.pickups.get(i).position.x - xshift,
						master.pickups.get(i).position.y - yshift
						);
				break;
			case 1:
				
				batch.draw(arcPickupTex, 
						master.pickups.get(i).position.x - xshift,
						master.pickups.get(i).position.y - yshift
						);
				break;
			case 2:
				
				batch.draw(wavePickupTex, 
						master.pickups.get(i).position.x - xshift,
						master.pickups.get(i).position.y - yshift
						);
				break;
			case 3:
				
				batch.draw(normalPickupTex, 
						master.pickups.get(i).position.x - xshift,
						master.pickups.get(i).position.y - yshift
						);
				break;
			case 4:
				
				batch.draw(spreadPickup, 
						master.pickups.get(i).position.x - xshift,
						master.pickups.get(i).position.y - yshift
						);
				break;
			case 5:
				
				batch.draw(boomerangPickup, 
						master.pickups.get(i).position.x - xshift,
						master.pickups.get(i).position.y - yshift
						);
				break;
			case 6:
				
				batch.draw(globPickup, 
						master.pickups.get(i).position.x - xshift,
						master.pickups.get(i).position.y - yshift
						);
				
				break;
			}
			
		}
		
	}
	
	/**
	 * Mushroom platforms show the still mud frame for direction 1 and the three-frame mua
	 * animation for direction -1, played once so it rests on its last frame after 0.3 seconds.
	 * Both are shifted 21 left and 42 down (7 and 14 times scale). Every other platform draws the
	 * static tile at its position.
	 */
	public void renderPlatform() {
		for(int i = 0; i < master.platforms.size; i++) {
			if(master.platforms.get(i).type == master.platforms.get(i).MUSHROOM) {
				
				if(master.platforms.get(i).direction == 1) {
					batch.draw(mud.getKeyFrame(
							master.platforms.get(i).stateTime, true), 
							master.platforms.get(i).position.x - 7 * scale,
							master.platforms.get(i).position.y - 14 * scale);
				}
				else if(master.platforms.get(i).direction == -1) {
					batch.draw(mua.getKeyFrame(
							master.platforms.get(i).stateTime, false), 
							master.platforms.get(i).position.x - 7 * scale,
							master.platforms.get(i).position.y - 14 * scale);
				}
               
			}
			else {
				batch.draw(platformTex, 
						master.platforms.get(i).position.x, 
						master.platforms.get(i).position.y
						);
			}
		}
	}
	
	/**
	 * Loops the four goal frames on goal.animTime and draws them half the goal bounds' width left
	 * of bounds.x. For example, bounds 96 wide put the sprite 48 pixels left of bounds.x.
	 */
	public void renderGoal() {
		batch.draw(goal.getKeyFrame(
    			master.goal.animTime, true), 
    			master.goal.bounds.x - master.goal.bounds.width/2f,
    			master.goal.bounds.y

    			);
    }
	

	/**
	 * Tints each teleporter by its id letter: k to p reuse the colours of b to g, and a shares
	 * cyan with j. An id outside a to p keeps whatever tint the batch already has. The type letter
	 * picks the animation, c or f, and any other type draws nothing. The batch is reset to white
	 * once after the loop, so the tint affects only teleporters.
	 */
	public void renderTeleporter(){
		
		for(int i = 0; i < master.tp.size; i++) {
			
			switch(master.tp.get(i).id){

			case 'b': batch.setColor(Color.YELLOW); break;
			case 'c': batch.setColor(Color.PINK); break;
			case 'd': batch.setColor(Color.ORANGE); break;
			case 'e': batch.setColor(Color.LIGHT_GRAY); break;
			case 'f': batch.setColor(Color.RED); break;
			case 'g': batch.setColor(Color.MAGENTA); break;
			case 'h': batch.setColor(Color.GREEN); break;
			case 'i': batch.setColor(Color.BLUE); break;
			case 'j': batch.setColor(Color.CYAN); break;
			case 'k': batch.setColor(Color.YELLOW); break;
			case 'l': batch.setColor(Color.PINK); break;
			case 'm': batch.setColor(Color.ORANGE); break;
			case 'n': batch.setColor(Color.LIGHT_GRAY); break;
			case 'o': batch.setColor(Color.RED); break;
			case 'p': batch.setColor(Color.MAGENTA); break;
			case 'a': batch.setColor(Color.CYAN); break;
			}
			


			switch(master.tp.get(i).type){
			case 'c':
	    		batch.draw(tc.getKeyFrame(
	    			master.tp.get(i).animTime, true), 
	    			master.tp.get(i).position.x,
	    			master.tp.get(i).position.y);
				
				break;

			case 'f':
				batch.draw(tf.getKeyFrame(
					master.tp.get(i).animTime, true), 
					master.tp.get(i).position.x,
					master.tp.get(i).position.y);
				break;
			}
			
		}
		batch.setColor(Color.WHITE);
	}
	
	/**
	 * Fills the viewport with the background, then for some worlds tiles up to three parallax
	 * ribbons across the view. Blending is off for the background, which covers the whole view,
	 * and back on before the ribbons. TECHBLUE, TECHRED, MAGGRAV, MAGFINALE and LASTLEVEL stop
	 * after the background.
	 */
	public void renderBackground() {
	    //background
		
		 batch.disableBlending();
	     
		 background.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		 
		 // MAGGRAV tints the background with colorEvent's fading colour. The tint is cleared right
		 // after the draw so the ribbons and later sprites stay white.
		 if(worldType == MAGGRAV) colorEvent();
	        batch.draw(background, 
	        		camera.position.x - camera.viewportWidth/2, 
	        		camera.position.y - camera.viewportHeight/2, 
	        	    camera.viewportWidth * 1,
	        	    camera.viewportHeight * 1);

	        if(worldType == MAGGRAV) batch.setColor(Color.WHITE);
	        batch.enableBlending();
	        
	        if(worldType == TECHBLUE || worldType == TECHRED || worldType == MAGGRAV || worldType == MAGFINALE
	        		|| worldType == LASTLEVEL) return;
	        
	        // parallax ribbons, tiled across the view
            if(worldType == JUNGTEMPLE || worldType == TECHGREEN) {
            	float factor = .5f;
            	if(worldType == TECHGREEN) factor = .85f;
	            // The tiling steps are shared by all three ribbon loops. x starts at camera.x *
	            // factor minus half the view width and is moved left by the ribbon width minus
	            // (view width mod ribbon width). A copy is then drawn every ribbon width until x
	            // reaches the view's right edge. A larger factor makes the ribbon slide less
	            // across the screen: at 0 it moves with the map, at 1 it would stay fixed on
	            // screen.
	            int excess = (int) camera.viewportWidth % ribbon3.getWidth();
	            int x = (int)((camera.position.x * factor -camera.viewportWidth/2));
	            int r = (int)(camera.position.x+camera.viewportWidth/2);
	            x -= (ribbon3.getWidth()-excess);
	            while(x < r) {
	            	// TECHGREEN places this ribbon lower, at view height / 1.25 below the camera
	            	// centre. For a 720-high view that is 576 pixels, against 360 for JUNGTEMPLE.
	            	batch.draw(ribbon3, x, 
	            			camera.position.y- (worldType != TECHGREEN ? camera.viewportHeight/2 : camera.viewportHeight/1.25f));
	            	x += ribbon3.getWidth();
	            }
            	
            }
            
            
            float factor = 0.25f;
            
            if(worldType == TECHGREEN) { 
            	factor = 0.7f;
            }
            
            // Worked example with a 1280-wide view, a 500-wide ribbon2, camera.x 1000 and factor
            // 0.25. excess = 280 and x = 250 - 640 = -390, then -390 - 220 = -610. r = 1640, so
            // copies go at -610, -110, 390, 890 and 1390, covering the visible range 360 to 1640.
            int excess = (int) camera.viewportWidth % ribbon2.getWidth();
            int x = (int)((camera.position.x * factor -camera.viewportWidth/2));
            int r = (int)(camera.position.x+camera.viewportWidth/2);
            x -= (ribbon2.getWidth()-excess);
            while(x < r) {
            	// TECHGREEN lowers ribbon2 to view height / 1.5 below the centre, 480 pixels for a
            	// 720-high view.
            	batch.draw(ribbon2, x, 
            			camera.position.y - (worldType != TECHGREEN ? camera.viewportHeight/2 : camera.viewportHeight/1.5f));
            	x += ribbon2.getWidth();
            }

            // The plain ribbon is drawn only in JUNGTEMPLE. It comes last, so it sits in front of
            // the other ribbons, and its factor of 0 makes it scroll with the map.
            if(worldType == JUNGTEMPLE) { 
            	factor = 0.0f;
            
            	excess = (int) camera.viewportWidth % ribbon.getWidth();
            	x = (int)((camera.position.x * factor -camera.viewportWidth/2));
            	r = (int)(camera.position.x+camera.viewportWidth/2);
            	x -= (ribbon.getWidth()-excess);
            	while(x < r) {
            		batch.draw(ribbon, x, 
            				camera.position.y - camera.viewportHeight/2);
            		x += ribbon.getWidth();
            	}
            }
	        
	}
	
	/**
	 * The debug methods only issue rect calls, so the caller must have begun debugRenderer in Line
	 * mode with the camera's projection. Each one outlines collision rectangles in the current
	 * colour.
	 */
	public void renderDebugPlatform() {
		for(int i = 0; i < master.platforms.size; i++)
			debugRenderer.rect(master.platforms.get(i).bounds.x, 
					master.platforms.get(i).bounds.y, 
					master.platforms.get(i).bounds.width, 
					master.platforms.get(i).bounds.height);
	}
	
	/**
	 * Outlines each visible enemy's bounds. Immune enemies get a second box 4 pixels larger on
	 * every side, crawlers get their melee box, and targeted enemies get a blue box, after which
	 * the colour goes back to green.
	 */
	public void renderDebugEnemy() {
		for(int i = 0; i < master.enemies.size; i++) {
			if(!master.enemies.get(i).invisible) {
			debugRenderer.rect(master.enemies.get(i).bounds.x, 
					master.enemies.get(i).bounds.y, 
					master.enemies.get(i).bounds.width, 
					master.enemies.get(i).bounds.height);
			if(master.enemies.get(i).immune) {
				debugRenderer.rect(master.enemies.get(i).bounds.x - 4, 
						master.enemies.get(i).bounds.y - 4, 
						master.enemies.get(i).bounds.width + 8, 
						master.enemies.get(i).bounds.height + 8);
			}
			
			if(master.enemies.get(i).type == master.enemies.get(i).CRAWLER)
				debugRenderer.rect(master.enemies.get(i).melee.x, 
					master.enemies.get(i).melee.y, 
					master.enemies.get(i).melee.width, 
					master.enemies.get(i).melee.height);
			
			if(master.enemies.get(i).target) {
				debugRenderer.setColor(0, 0, 1, 1);
				debugRenderer.rect(master.enemies.get(i).bounds.x, 
						master.enemies.get(i).bounds.y, 
						master.enemies.get(i).bounds.width, 
						master.enemies.get(i).bounds.height);
				debugRenderer.setColor(0, 1, 0, 1);
			}
			
			}
			
		}
	}
	
	/**
	 * Uses the projectile's position together with its bounds' size, not bounds.x and bounds.y.
	 */
	public void renderDebugProjectile() {
		for(int i = 0; i < master.projectiles.size; i++)
			debugRenderer.rect(master.projectiles.get(i).position.x, 
					master.projectiles.get(i).position.y, 
					master.projectiles.get(i).bounds.width,
					master.projectiles.get(i).bounds.height);
	}
	
	/**
	 * Pickups are outlined in magenta, then the colour goes back to the green that render sets.
	 */
	public void renderDebugPickup() {
		debugRenderer.setColor(1, 0, 1, 1);
		for(int i = 0; i < master.pickups.size; i++)
			debugRenderer.rect(master.pickups.get(i).position.x, 
					master.pickups.get(i).position.y, 
					master.pickups.get(i).bounds.width,
					master.pickups.get(i).bounds.height);
		debugRenderer.setColor(0, 1, 0, 1);
	}
	
	public void renderDebugBomb() {
		for(int i = 0; i < master.bombs.size; i++)
			debugRenderer.rect(master.bombs.get(i).bounds.x, 
					master.bombs.get(i).bounds.y, 
					master.bombs.get(i).bounds.width,
					master.bombs.get(i).bounds.height);
	}
	
	public void renderDebugGoal() {
		
        debugRenderer.rect(
        		master.goal.bounds.x,
        		master.goal.bounds.y,
        		master.goal.bounds.width,
        		master.goal.bounds.height);
       
	}
	
	public void renderDebugTeleporter() {
		for(int i = 0; i < master.tp.size; i++)
			debugRenderer.rect(master.tp.get(i).bounds.x, 
					master.tp.get(i).bounds.y, 
					master.tp.get(i).bounds.width,
					master.tp.get(i).bounds.height);
	}
	
	/**
	 * Moves the background tint one frame closer to a target colour chosen by the hero's gravity,
	 * then applies it to the batch. Each channel's step is the remaining gap times the frame time,
	 * raised to at least 0.01 per frame with the gap's sign. A step that would pass the target
	 * stops on it instead.
	 */
	public void colorEvent() {
		
		// Reads the frame time directly, so unlike the game update this fade is not capped at 0.06
		// seconds.
		float d = Gdx.graphics.getDeltaTime();
		
		// fade the background tint towards the target color for the current gravity
		if(master.hero.gravityReversed) {
			rTarget = +189f/255f;
			gTarget = +252f/255f;
			bTarget = +201f/255f;
			// Example: r starts at 185/255, about 0.725, and the normal-gravity target is 1. At 60
			// frames a second d is about 0.0167, so the step is 0.275 * 0.0167, about 0.0046,
			// which the floor raises to 0.01. Near the target the floor keeps the fade from
			// slowing to a crawl.
			rRate = (rTarget-r)*d;
			if(Math.abs(rRate) < 0.01) rRate = rRate * 0.01f/Math.abs(rRate);
			gRate = (gTarget-g)*d;
			if(Math.abs(gRate) < 0.01) gRate = gRate * 0.01f/Math.abs(gRate);
			bRate = (bTarget-b)*d;
			if(Math.abs(bRate) < 0.01) bRate = bRate * 0.01f/Math.abs(bRate);
		}
		else {
			rTarget = 1;
			gTarget = +174f/255f;
			bTarget = +125f/255f;
			rRate = (rTarget-r)*d;
			if(Math.abs(rRate) < 0.01) rRate = rRate * 0.01f/Math.abs(rRate);
			gRate = (gTarget-g)*d;
			if(Math.abs(gRate) < 0.01) gRate = gRate * 0.01f/Math.abs(gRate);
			bRate = (bTarget-b)*d;
			if(Math.abs(bRate) < 0.01) bRate = bRate * 0.01f/Math.abs(bRate);
		}

		
		// When a channel already equals its target, its step came from dividing zero by zero,
		// which in float arithmetic is NaN. This equality check keeps that value from ever being
		// added.
		if(r != rTarget) {
			r += rRate;
			if(rRate > 0 && r > rTarget) r = rTarget;
			if(rRate < 0 && r < rTarget) r = rTarget;
			if(rRate == 0) r = rTarget;
		}

		if(g != gTarget) {
			g+= gRate;
			if(gRate > 0 && g > gTarget) g = gTarget;
			if(gRate < 0 && g < gTarget) g = gTarget;
			if(gRate == 0) g = gTarget;
		}
		
		if(b != bTarget) {
			b += bRate;
			if(bRate > 0 && b > bTarget) b = bTarget;
			if(bRate < 0 && b < bTarget) b = bTarget;
			if(bRate == 0) b = bTarget;
		}
		
        // The tint stays on the batch until renderBackground resets it after drawing the
        // background.
        batch.setColor(r, g, b, 1);
		
	}
	
	/**
	 * Sound disposal is delegated to Master's sound manager; dispose calls this method.
	 */
	public void disposeSounds() {
    	master.soundManager.dispose();
	}
	
}
