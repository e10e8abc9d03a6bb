/*
 * Builds one playable level from a Tiled map and runs it each frame. The constructor loads the
 * .tmx file and reads its "objects" and "enemies" layers into the shared entity arrays, the spawn
 * point and the goal. It then places the hero at the spawn point and creates the managers, each
 * given this instance so they read and change the same arrays and fields. update handles input
 * every frame but runs the rest of the game only while the HUD is in BUTTONS mode and the hero is
 * alive. Hero and enemy shots share the projectiles array, and updateProjectiles removes each one
 * once it flies too far.
 */
package com.wellator.badblasterlite.logic;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.EllipseMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Ellipse;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.wellator.badblasterlite.entities.Bomb;
import com.wellator.badblasterlite.entities.Enemy;
import com.wellator.badblasterlite.entities.Goal;
import com.wellator.badblasterlite.entities.Gun;
import com.wellator.badblasterlite.entities.Hero;
import com.wellator.badblasterlite.entities.Pickup;
import com.wellator.badblasterlite.entities.Platform;
import com.wellator.badblasterlite.entities.Princess;
import com.wellator.badblasterlite.entities.Projectile;
import com.wellator.badblasterlite.entities.SpawnPoint;
import com.wellator.badblasterlite.entities.Teleporter;

import java.util.Iterator;

/**
 * This is the main class that contains all the objects and managers that make the game play and function. The entity
 * controller classes are known as managers.
 *
 * During update, Master calls all the update methods of each manager that controls an object in the game.
 *
 */
public class Master {
    /**
     * HUD modes kept in hudType. The constructor starts in BUTTONS, and update moves the game
     * forward only in that mode.
     */
    public final int DEADOPTIONS=-1, PLAYOPTIONS=0,BUTTONS=1,RMESSAGE=2,MMESSAGE=3,WMESSAGE=4;
    /**
     * Level codes for worldType: the tens digit groups the levels of one world and the units digit
     * orders them, so jungCaves is 22. PickupManager checks magGrav to hold back arc pickups.
     */
    public final int techGreen=11,techBlue=12,techRed=13,jungDay=21,jungCaves=22,jungTemple=23,magGrav=31,magFinale=32,lastLevel=33;
    /**
     * hd scales the range adjustment in updateProjectiles, where each projectile's limit shifts by
     * 15*hd, which is 45 at the default 3.0.
     */
    public float hd=3.0f, volume=.5f;
    public Hero hero;
    public Gun gun;
    public EnemyBrain enemyBrain;
    public int worldType;
    public Princess princess;
    public int hudType;
    /**
     * Holds every live enemy, including the shields that loadEnemies appends; managers holding
     * this Master read and change it directly.
     */
    public Array<Enemy> enemies;
    /**
     * Holds both hero and enemy shots. Each Projectile's friendly flag tells them apart and
     * decides which origin updateProjectiles measures from.
     */
    public Array<Projectile> projectiles;
    public Array<Pickup> pickups;
    public Array<Platform> platforms;
    public Array<Bomb>bombs;
    public Goal goal;
    public BombManager bombManager;
    public TeleporterManager teleporterManager;
    public Array<Teleporter> tp;
    public SpawnPoint spawnPoint;
    public InputManager inputManager;
    public SoundManager soundManager;
    public Array<Sound> effects;
    public String mapName,music;
    public TileSwapperManager tileSwapperManager;
    /**
     * perfectBonus starts true, and the constructor resets backButton and restartLevel to false.
     */
    public boolean backButton,restartLevel,perfectBonus=true;
    public TiledMap map;
    public PlatformCollisionManager platformCollisionManager;
    public VampireManager vampireManager;
    public EnemyCollisionManager enemyCollisionManager;
    public ProjectileCollisionManager projectileCollisionManager;
    public CollisionManager collisionManager;
    public PickupManager pickupManager;
    public PlatformManager platformManager;
    public HeroHitManager heroHitManager;
    public ProjectileManager projectileManager;
    /**
     * The order of steps matters. The map must load before the three load methods read its layers,
     * and the hero can only be placed after loadSpawnAndGoal fills spawnPoint. The managers are
     * built after the entity arrays are filled.
     */
    public Master(float canvasWidth, float canvasHeight,String mapName,String music, int worldType) {
        enemies=new Array<Enemy>();
        projectiles=new Array<Projectile>();
        pickups=new Array<Pickup>();
        platforms=new Array<Platform>();
        bombs=new Array<Bomb>();
        tp=new Array<Teleporter>();
        inputManager=new InputManager(this);
        soundManager=new SoundManager(this);
        effects=new Array<Sound>();
        this.mapName=mapName;
        this.music=music;
        this.worldType=worldType;
        hudType=BUTTONS;
        backButton=false;
        restartLevel=false;
        TmxMapLoader mapLoader = new TmxMapLoader();
        // Maps are read from maps/<mapName>.tmx, and later steps look up the layers "objects",
        // "enemies" and "Tile Layer 1" by name.
        map = mapLoader.load("maps/"+this.mapName+".tmx");
        loadSpawnAndGoal();
        loadObjects();
        loadEnemies();
        enemyCollisionManager=new EnemyCollisionManager(this);
        projectileCollisionManager=new ProjectileCollisionManager(this);
        // Tile collision uses the layer named "Tile Layer 1", cast to a tile layer.
        collisionManager=new CollisionManager(this,(TiledMapTileLayer)map.getLayers().get("Tile Layer 1"));
        pickupManager=new PickupManager(this);
        platformManager=new PlatformManager(this);
        heroHitManager=new HeroHitManager(this);
        projectileManager=new ProjectileManager(this);
        bombManager=new BombManager(this);
        tileSwapperManager=new TileSwapperManager(this);
        // The hero starts at the Spawn rectangle's corner, or at 0,0 when the map has no Spawn
        // object.
        hero=new Hero(spawnPoint.position.x,spawnPoint.position.y);
        platformCollisionManager=new PlatformCollisionManager(this);
        vampireManager= new VampireManager(this);
        teleporterManager=new TeleporterManager(this);
        // This runs only after loadObjects has filled tp with every teleporter on the map.
        teleporterManager.initializeTwins();
        enemyBrain=new EnemyBrain(canvasWidth,canvasHeight,this);
        soundManager.loadSounds();
        gun=new Gun();
    }
    /**
     * camX and camY go only to enemyBrain. Input is handled on every call, so it keeps running
     * while play is paused in any HUD mode other than BUTTONS.
     */
    public void update(float camX,float camY,float deltaTime){
        inputManager.update(deltaTime);
        if(hudType==BUTTONS){
        hero.update(deltaTime);
        // Once the hero is dead, only the hero keeps updating; enemies, collisions, pickups and
        // projectiles stop.
        if(hero.state!=hero.DEAD) {
            enemyBrain.update(camX, camY, deltaTime);
            enemyCollisionManager.update();
            projectileCollisionManager.update();
            pickupManager.update();
            soundManager.update();
            collisionManager.update(deltaTime);
            platformManager.update(deltaTime);
            platformCollisionManager.update(deltaTime);
            bombManager.update(deltaTime);
            tileSwapperManager.update(deltaTime);
            teleporterManager.update(deltaTime);
            gun.update(deltaTime);
            goal.update(deltaTime);
            // Firing comes after gun.update and before updateProjectiles, so shots made this frame
            // are moved and range-checked in the same frame.
            processAttack(gun.attackPressed);
            updateProjectiles(deltaTime);
        }
        }

    }
    /**
     * Fires one volley when attack is true. Shots appear 3 units (gap) past the hero's front edge:
     * at bounds.x+bounds.width+3 when facing right, or position.x-3 when facing left. Their height
     * is bounds.y plus a quarter of the hero's height when gravity is reversed, otherwise
     * height/1.8; for a 36-unit hero that is 9 or 20.
     */
    public void processAttack(boolean attack){
        if(attack){
            // Clearing the flag makes one press give one volley instead of one per frame.
            gun.attackPressed=false;
            soundManager.normal.play();


            float gap=3.0f;
            float armPlacement;
            if(hero.gravityReversed)armPlacement=hero.bounds.height/4f;
            else armPlacement=hero.bounds.height/1.8f;
            float attackDistanceX;
            if(hero.direction>0)attackDistanceX=hero.bounds.x+hero.bounds.width+gap;
            else
                attackDistanceX=hero.position.x-gap;

            // Every gun type fires this main shot. WAVE adds one extra shot, SPREAD adds four
            // (five in all) and GLOB adds one at the hero's mid-height.
            projectiles.add(new Projectile(attackDistanceX,hero.bounds.y+armPlacement,hero.direction,
                gun.type,true));
            // Tells enemyBrain that the hero fired this frame.
            enemyBrain.doppelgangerFire=true;

            if(gun.type==gun.WAVE)
                projectiles.add(new Projectile(attackDistanceX,hero.bounds.y+armPlacement,hero.direction,gun.WAVE_COMPLIMENT,true));
            if(gun.type==gun.SPREAD) {
                projectiles.add(new Projectile(attackDistanceX, hero.bounds.y + armPlacement, hero.direction, gun.SPREAD_COMPLIMENT_A, true));
                projectiles.add(new Projectile(attackDistanceX, hero.bounds.y + armPlacement, hero.direction, gun.SPREAD_COMPLIMENT_B, true));
                projectiles.add(new Projectile(attackDistanceX, hero.bounds.y + armPlacement, hero.direction, gun.SPREAD_COMPLIMENT_C, true));
                projectiles.add(new Projectile(attackDistanceX, hero.bounds.y + armPlacement, hero.direction, gun.SPREAD_COMPLIMENT_D, true));
            }
            if(gun.type==gun.GLOB)
                projectiles.add(new Projectile(attackDistanceX,hero.bounds.y+hero.bounds.height/2f,hero.direction,gun.GLOB_COMPLIMENT,true));

        }
    }
    /**
     * Works like the four-argument version but does not queue the enemy fire sound, and the curved
     * argument does not change the projectile made.
     */
    public void createEnemyProjectile(boolean curved,float startX, float startY, int direction, int type){
        projectiles.add(new Projectile(startX,startY,direction,type,false));
    }

    public void createEnemyProjectile(float startX, float startY, int direction, int type){
        projectiles.add(new Projectile(startX,startY,direction,type,false));
        soundManager.enemyFireOnQueue=true;
    }
    /**
     * hurts fills the same Projectile constructor slot that hero shots fill with true and the
     * other enemy overloads fill with false.
     */
    public void createEnemyProjectile(float startX, float startY, int direction, int type, boolean hurts){
        projectiles.add(new Projectile(startX,startY,direction,type,hurts));
        soundManager.enemyFireOnQueue=true;
    }
    /**
     * Gives the Projectile a second start point; it is still a non-friendly shot and still queues
     * the fire sound.
     */
    public void createEnemyProjectile(float startX, float startY,float startXTwo, float startYTwo, int direction, int type){
        projectiles.add(new Projectile(startX,startY,startXTwo,startYTwo,direction,type,false));
        soundManager.enemyFireOnQueue=true;
    }
    /**
     * Moves each projectile and removes it once it is too far from its origin. Friendly shots
     * measure from the hero's current front edge and y, and enemy shots from their own startX and
     * startY. The horizontal limit is lifeDistance and the vertical limit twice that, both
     * adjusted by backCamera.
     */
    public void updateProjectiles(float delta){
        for(int i=0;i<projectiles.size;i++){
            float backCamera=0.0f;
            // While the hero accelerates, a shot flying the same way gets 15*hd less range and one
            // flying the other way gets 15*hd more. With hd at 3 and a lifeDistance of 100, a
            // friendly shot ahead of a running hero is removed past 55 units, and one behind past
            // 145.
            if(hero.accel.x!=0){
                if(hero.direction==projectiles.get(i).direction)backCamera=-hd*15f;
                else if(hero.direction!=projectiles.get(i).direction) backCamera=15f*hd;

            }

            projectiles.get(i).update(delta);
            if(Math.abs(projectiles.get(i).position.x-(projectiles.get(i).friendly? ( projectiles.get(i).direction>0?( hero.bounds.x+ hero.bounds.width):hero.position.x): projectiles.get(i).startX))>projectiles.get(i).lifeDistance+backCamera){
                // Only hero shots tell the gun when they are removed; enemy shots are just
                // dropped.
                if(projectiles.get(i).friendly)
                    gun.lowerCount();
                // The i-- keeps the loop on the element that moved into index i after the removal.
                projectiles.removeIndex(i--);
            }
            else if(Math.abs(projectiles.get(i).position.y-(projectiles.get(i).friendly?   hero.position.y: projectiles.get(i).startY))>(projectiles.get(i).lifeDistance*2)+backCamera){
                if(projectiles.get(i).friendly)
                    gun.lowerCount();
                projectiles.removeIndex(i--);
            }
        }
    }
    /**
     * Advances each platform by deltaTime, in array order.
     */
    public void updatePlatform(float deltaTime){
        for(int i=0;i<platforms.size;i++){
            platforms.get(i).update(deltaTime);
        }
    }
    /**
     * The object must be left with one key of at most three characters once "t", "x", "y", "id",
     * "width" and "height" are removed. If several keys remain, the last one iterated is used.
     * This changes the map object's properties.
     */
    public void createTeleporter(float xInput, float yInput, MapObject obj){
        // Removes the marker, id, position and size keys so that the code key is the one the loop
        // below ends on.
        obj.getProperties().remove("t");
        obj.getProperties().remove("x");
        obj.getProperties().remove("y");
        obj.getProperties().remove("id");
        obj.getProperties().remove("width");
        obj.getProperties().remove("height");
        // Only the last key the iterator returns is kept, so the property order decides which code
        // is read.
        Iterator<String> keys = obj.getProperties().getKeys();
        String s=null;char[] c=new char[3];
        while(keys.hasNext()){
            s = keys.next();

        }
        // Copies up to three characters, and slots past a shorter key keep the char zero value.
        // They are passed in reverse order, so for a key "abc" the Teleporter gets 'c', 'b', 'a'.
        for(int i=0;i<s.length();i++){
            if(s!=null)
                c[i]=s.charAt(i);
        }
        //remaining key holds id, type and movement as characters
        tp.add(new Teleporter(xInput,yInput,c[2],c[1],c[0]));

    }
    /**
     * Reads only rectangles on the "objects" layer. Spawn is tested before Goal, so an object with
     * both keys only sets the spawn, and with several Spawn objects the last one wins. spawnPoint
     * stays at 0,0 if none is found, and goal stays unset if there is no Goal object.
     */
    public void loadSpawnAndGoal(){
        spawnPoint=new SpawnPoint(0,0);
        MapLayer ml = map.getLayers().get("objects");
        for(MapObject obj : ml.getObjects()){


            if(obj instanceof RectangleMapObject){
                RectangleMapObject rmo = (RectangleMapObject)obj;
                Rectangle rec = rmo.getRectangle();
            if(obj.getProperties().containsKey("Spawn")){
                    spawnPoint.position.x=rec.x;
                    spawnPoint.position.y=rec.y;
                }else if(obj.getProperties().containsKey("Goal")){
                    goal=new Goal(rec);
                }
            }}
    }
    /**
     * Reads the "objects" layer again: rectangles become pickups or the princess, and ellipses
     * become moving platforms or teleporters. In each else-if chain the first matching key wins,
     * and objects with none of these keys are skipped.
     */
    public void loadObjects(){
        MapLayer ml = map.getLayers().get("objects");
        for(MapObject obj : ml.getObjects()){


            if(obj instanceof RectangleMapObject){
                RectangleMapObject rmo = (RectangleMapObject)obj;
                Rectangle rec = rmo.getRectangle();


                // These pickup type numbers match the cases in PickupManager.update: 0 health, 1
                // arc, 2 wave, 3 fast, 4 spread, 5 boomerang, 6 glob.
                if(obj.getProperties().containsKey("Wave")){

                    pickups.add(new Pickup(rec.x,rec.y,2));


                }else if(obj.getProperties().containsKey("Health")){

                    pickups.add(new Pickup(rec.x,rec.y,0));


                }else if(obj.getProperties().containsKey("Arc")){

                    pickups.add(new Pickup(rec.x,rec.y,1));


                }else if(obj.getProperties().containsKey("Spread")){
                    pickups.add(new Pickup(rec.x,rec.y,4));


                }else if(obj.getProperties().containsKey("Fast")){
                    pickups.add(new Pickup(rec.x,rec.y,3));


                }else if(obj.getProperties().containsKey("Glob")){
                    pickups.add(new Pickup(rec.x,rec.y,6));


                }else if(obj.getProperties().containsKey("Boomerang")){

                    pickups.add(new Pickup(rec.x,rec.y,5));


                }else if(obj.getProperties().containsKey("princess")){


                princess=new Princess(rec.x,rec.y);}
}if(obj instanceof EllipseMapObject){
				EllipseMapObject emo = (EllipseMapObject)obj;
				Ellipse ell = emo.getEllipse();
					if(obj.getProperties().containsKey("Horp1")){
						platforms.add(new Platform(ell.x,ell.y,2));
					}else if(obj.getProperties().containsKey("Horp2")){
						platforms.add(new Platform(ell.x,ell.y,20));
					}else if(obj.getProperties().containsKey("Verp1")){
					platforms.add(new Platform(ell.x,ell.y,1));
					}else if(obj.getProperties().containsKey("Verp2")){
						platforms.add(new Platform(ell.x,ell.y,10));
				}else if(obj.getProperties().containsKey("t")){
						createTeleporter(ell.x,ell.y,obj);
					}

				}


        }


    }

    /**
     * Reads the "enemies" layer, turning each key into an enemy type number; rectangle and ellipse
     * markers accept different sets of keys. Keys are matched exactly, so "Snail" and "Snail2", or
     * "VertOrb" and "VertOrbA", do not clash.
     */
    public void loadEnemies(){
        MapLayer ml = map.getLayers().get("enemies");
        for(MapObject obj : ml.getObjects()){


            if(obj instanceof RectangleMapObject){
                RectangleMapObject rmo = (RectangleMapObject)obj;
                Rectangle rec = rmo.getRectangle();
            if(obj.getProperties().containsKey("Zombie")){
                //float x, float y, int type
                enemies.add(new Enemy(rec.x,rec.y,0));
            }else if(obj.getProperties().containsKey("Spiker")){
                enemies.add(new Enemy(rec.x,rec.y,2));
            }else if(obj.getProperties().containsKey("Charger")){
                enemies.add(new Enemy(rec.x,rec.y,3));
            }else if(obj.getProperties().containsKey("Crawler")){
                enemies.add(new Enemy(rec.x,rec.y,4));
            }else if(obj.getProperties().containsKey("Hopper")){
                enemies.add(new Enemy(rec.x,rec.y,7));
            }else if(obj.getProperties().containsKey("Brute")){
                enemies.add(new Enemy(rec.x,rec.y,6));
            }else if(obj.getProperties().containsKey("Knight")){
                enemies.add(new Enemy(rec.x,rec.y,5));
            }else if(obj.getProperties().containsKey("Hedgehog")){
                enemies.add(new Enemy(rec.x,rec.y,20));
            }else if(obj.getProperties().containsKey("Rhino")){
                enemies.add(new Enemy(rec.x,rec.y,21));
            }else if(obj.getProperties().containsKey("Frog")){
                enemies.add(new Enemy(rec.x,rec.y,23));
            }else if(obj.getProperties().containsKey("Snail")){
                enemies.add(new Enemy(rec.x,rec.y,24));
            }else if(obj.getProperties().containsKey("Snail2")){
                enemies.add(new Enemy(rec.x,rec.y,240));
            }else if(obj.getProperties().containsKey("Ape")){
                enemies.add(new Enemy(rec.x,rec.y,27));
            }else if(obj.getProperties().containsKey("Doppelganger")){
                enemies.add(new Enemy(rec.x,rec.y,38));
            }else if(obj.getProperties().containsKey("CreepyDoll")){
                enemies.add(new Enemy(rec.x,rec.y,40));
            }else if(obj.getProperties().containsKey("Stalker")){
                enemies.add(new Enemy(rec.x,rec.y,41));
            }
            }
        	if(obj instanceof EllipseMapObject){
				EllipseMapObject emo = (EllipseMapObject)obj;
				Ellipse ell = emo.getEllipse();


					if(obj.getProperties().containsKey("Bat")){
						enemies.add(new Enemy(ell.x,ell.y,1));
					}else if(obj.getProperties().containsKey("360Turret")){
						enemies.add(new Enemy(ell.x,ell.y,13));
					}else if(obj.getProperties().containsKey("VertOrb")){
						enemies.add(new Enemy(ell.x,ell.y,9));
					}else if(obj.getProperties().containsKey("VertOrbA")){
						enemies.add(new Enemy(ell.x,ell.y,900));
					}else if(obj.getProperties().containsKey("VertOrbB")){
						enemies.add(new Enemy(ell.x,ell.y,901));
					}else if(obj.getProperties().containsKey("HorOrb")){
						enemies.add(new Enemy(ell.x,ell.y,10));
					}else if(obj.getProperties().containsKey("ClockOrb")){
					enemies.add(new Enemy(ell.x,ell.y,11));
				}else if(obj.getProperties().containsKey("CounterOrb")){
					enemies.add(new Enemy(ell.x,ell.y,12));
				}else if(obj.getProperties().containsKey("SprayTurret")){
					enemies.add(new Enemy(ell.x,ell.y,14));
				}else if(obj.getProperties().containsKey("HorAltTurret")){
				enemies.add(new Enemy(ell.x,ell.y,15));
			}else if(obj.getProperties().containsKey("VertAltTurret")){
				enemies.add(new Enemy(ell.x,ell.y,16));
			}else if(obj.getProperties().containsKey("HomingOrb")){
					enemies.add(new Enemy(ell.x,ell.y,17));
				}else if(obj.getProperties().containsKey("WaveOrb")){
					enemies.add(new Enemy(ell.x,ell.y,170));
				}else if(obj.getProperties().containsKey("ShieldingBat")){
				enemies.add(new Enemy(ell.x,ell.y,18));
			}else if(obj.getProperties().containsKey("SuperBat")){
				enemies.add(new Enemy(ell.x,ell.y,19));
			}else if(obj.getProperties().containsKey("Bird")){
					enemies.add(new Enemy(ell.x,ell.y,22));
				}else if(obj.getProperties().containsKey("Hive")){
					enemies.add(new Enemy(ell.x,ell.y,25));
				}else if(obj.getProperties().containsKey("Swarm")){
					enemies.add(new Enemy(ell.x,ell.y,26));
				}else if(obj.getProperties().containsKey("Mushroom")){
					// A Mushroom adds both an enemy and a type-28 platform at the same point.
					enemies.add(new Enemy(ell.x,ell.y,28));
					platforms.add(new Platform(ell.x,ell.y,28));
				}else if(obj.getProperties().containsKey("Magician")){
					enemies.add(new Enemy(ell.x,ell.y,35));
				}else if(obj.getProperties().containsKey("Vampire")){
					enemies.add(new Enemy(ell.x,ell.y,36));
				}else if(obj.getProperties().containsKey("Ghost")){
				enemies.add(new Enemy(ell.x,ell.y,37));
			}else if(obj.getProperties().containsKey("Wizard")){
				enemies.add(new Enemy(ell.x,ell.y,39));
			}
	}

        }
        //look for shields to add to array
        for(int i=0; i<enemies.size;i++){
            if(enemies.get(i).hasShield){
                enemies.add(enemies.get(i).shield);

            }
        }
        // Reversing the array puts the appended shields ahead of the enemies that carry them.
        enemies.reverse();

    }
}
