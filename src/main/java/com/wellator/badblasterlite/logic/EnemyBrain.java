/*
 * Runs the per-frame behaviour of each enemy in master.enemies whose position lies inside a window
 * centred on the given point. For each such enemy, update dispatches on its numeric type to one
 * behaviour method, then handles death: it zeroes linked shields, lifts a curse, queues a pickup
 * drop and removes the enemy once its death time has run. Each behaviour method compares the
 * enemy's and hero's coordinates and writes the enemy's acceleration, velocity, position, look,
 * direction, state, mode and timers, and may queue sounds, create projectiles through master, add
 * bombs or append new enemies. Many behaviours fire once when they find state READY and switch it
 * to ATTACK, so how often they fire depends on code that sets READY again. Some fields are shared
 * by every enemy: fireTime is a single timer, the spawn positions keep whatever the last vampire
 * captured, and doppelgangerFire has to be set before update, which clears it at the end.
 */
package com.wellator.badblasterlite.logic;

import com.badlogic.gdx.math.Vector2;
import com.wellator.badblasterlite.entities.Bomb;
import com.wellator.badblasterlite.entities.Enemy;

/**
 * Holds no per-enemy state of its own except fireTime and the spawn positions. Everything else is
 * read from and written to the enemies and hero held by master, so call update once per frame
 * after the caller has set doppelgangerFire.
 */
public class EnemyBrain {
    /**
     * Set once in the constructor and dereferenced by every method, so it must not be null.
     */
    private Master master;

    /**
     * Read only by doppelgangerBrain. update resets it to false on exit, so a true value set
     * before update lasts exactly one frame.
     */
    public boolean doppelgangerFire = false;
    public float volume = 0.5f;
    /**
     * One accumulator shared by vampireBrain and stalkerBrain. Every such enemy in range adds
     * delta to it and resets it when it fires, so their fire intervals run on the same clock
     * rather than separate ones.
     */
    public float fireTime;

    /**
     * Spawn points captured by vampireBrain when a vampire switches from READY to ATTACK. Each
     * fire tick reuses them until the next capture, and a capture by any vampire overwrites them
     * for all vampires.
     */
    float spawnLeftX = 0;
    float spawnMidX = 0;
    float spawnRightX = 0;
    float spawnY = 0;

    /**
     * Multiplies almost every distance threshold and speed below. Range checks use (int) scale,
     * which is 3, so for example 200 * (int) scale gives 600.
     */
    float scale = 3.0f;
    /**
     * Window width and height after scaling. For example, a cw argument of 400 becomes 1200, so
     * enemies within 600 horizontally of cx are updated.
     */
    float cw;
    float ch;

    /**
     * Multiplies the given view size by scale, so the active window is three times the size passed
     * in.
     */
    public EnemyBrain(float cw, float ch, Master m) {
        master = m;
        this.cw = scale * cw;
        this.ch = scale * ch;
    }

    /**
     * cx and cy are the window centre. The window half-sizes are cw / 2 and ch / 2, and the bounds
     * are strict, so an enemy exactly on the edge is skipped.
     */
    public void update(float cx, float cy, float delta) {
        // Reads the live list size on every pass. hiveBrain can append enemies during the loop,
        // and those are reached in the same frame; removeIndex(i--) below keeps the shifted next
        // element from being skipped.
        for (int i = 0; i < master.enemies.size; i++) {
            //Brains are only activated within range
            if (master.enemies.get(i).position.x < (cw / 2) + cx && master.enemies.get(i).position.y < (ch / 2) + cy && master.enemies.get(i).position.x > cx - (cw / 2) && master.enemies.get(i).position.y > cy - (ch / 2)) {

                // The enemy's own update runs before its behaviour, and it runs for dead enemies
                // too.
                master.enemies.get(i).update(delta);
                // The dead flag only gates the behaviour call. The health check further down runs
                // whatever the flag says.
                boolean dead = master.enemies.get(i).dead;

                // A type with no case still gets its update and death handling but no behaviour.
                // Types 900 and 901 pass a sign to the vertOrbBrain overload, 170 uses
                // waveOrbBrain, and 240 shares spikerBrain with type 2.
                switch (master.enemies.get(i).type) {
                    case 0:
                        if (!dead)
                            zombieBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 1:
                        if (!dead)
                            batBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 2:
                        if (!dead)
                            spikerBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 3:
                        if (!dead)
                            chargerBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 4:
                        if (!dead)
                            crawlerBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 5:
                        if (!dead)
                            knightBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 6:
                        if (!dead)
                            bruteBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 7:
                        if (!dead)
                            hopperBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 8:
                        if (!dead)
                            skyDropperBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 9:
                        if (!dead)
                            vertOrbBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    // Passes -1 so this orb's vertical swing is the mirror image of type 901,
                    // which passes 1.
                    case 900:
                        if (!dead)
                            vertOrbBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, -1);
                        break;
                    case 901:
                        if (!dead)
                            vertOrbBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, 1);
                        break;
                    case 10:

                        if (!dead)
                            horOrbBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 11:
                        if (!dead)
                            clockOrbBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 12:
                        if (!dead)
                            counterOrbBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 13:
                        if (!dead)
                            t360TurretBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 14:
                        if (!dead)
                            sprayTurretBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 15:
                        if (!dead)
                            horAltTurretBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;

                    case 16:
                        if (!dead)
                            vertAltTurretBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 17:
                        if (!dead)
                            homingOrbBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 18:
                        if (!dead)
                            shieldingBatBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 19:
                        if (!dead)
                            superBatBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 170:
                        if (!dead)
                            waveOrbBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 20:
                        if (!dead)
                            hedgehogBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    // Uses the same behaviour as type 2.
                    case 240:
                        if (!dead)
                            spikerBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 21:
                        if (!dead)
                            rhinoBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 22:
                        if (!dead)
                            birdBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 23:
                        if (!dead)
                            frogBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 24:
                        if (!dead)
                            snailBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 25:
                        if (!dead)
                            hiveBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 26:

                        if (!dead)
                            swarmBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 27:

                        if (!dead)
                            apeBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 28:

                        if (!dead)
                            mushroomBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 35:

                        if (!dead)
                            magicianBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 36:
                        if (!dead)
                            vampireBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 37:
                        if (!dead)
                            ghostBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 38:
                        if (!dead)
                            doppelgangerBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 39:
                        if (!dead)
                            wizardBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;
                    case 40:
                        if (!dead)
                            creepyDollBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i);
                        break;
                    case 41:
                        if (!dead)
                            stalkerBrain(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.hero.position.x, master.hero.position.y, i, delta);
                        break;

                }

                // Death handling depends on health alone, so stalkerBrain setting health to 0 is
                // enough to kill the enemy through this block.
                if (master.enemies.get(i).health <= 0) {

                    // The rhino's shield is given zero health so it goes through the same death
                    // handling when it is reached in the loop.
                    if (master.enemies.get(i).type == master.enemies.get(i).RHINO)
                        master.enemies.get(i).shield.health = 0;

                    // target is true only for the vampire that set the curse in vampireBrain, so
                    // removing that vampire lifts the curse.
                    if (master.enemies.get(i).target) {
                        master.hero.cursed = false;
                    }

                    // Set on every frame of dying, which overrides any look the behaviour chose
                    // this frame.
                    master.enemies.get(i).look = master.enemies.get(i).DYING;

                    // The death sound and die() fire on each frame where the state is not yet
                    // DYING. A rhino's shield dies without queuing the sound.
                    if (master.enemies.get(i).state != master.enemies.get(i).DYING) {
                        if (master.enemies.get(i).type != master.enemies.get(i).SHIELD)
                            master.soundManager.enemyDeadOnQueue = true;
                        master.enemies.get(i).die();
                    }


                    // Waits until stateTime passes dieTime while in DYING. It then drops a pickup
                    // at the last position and removes the enemy, and i-- makes the loop's i++
                    // revisit the same index, which now holds the next enemy.
                    if (master.enemies.get(i).stateTime > master.enemies.get(i).dieTime && master.enemies.get(i).state == master.enemies.get(i).DYING) {
                        master.pickupManager.dropEvent(master.enemies.get(i).position.x, master.enemies.get(i).position.y);
                        master.enemies.removeIndex(i--);
                    }
                }
            }
        }
        // Cleared after every enemy has had its chance to read it, so one shot of the hero mirrors
        // at most once.
        doppelgangerFire = false;
    }

    /**
     * Goes idle, with no acceleration, when the hero is more than 672 away on either axis, or when
     * eY exceeds hY by more than 300. Otherwise it chases and switches to an attack look when
     * close.
     */
    public void zombieBrain(float eX, float eY, float hX, float hY, int i) {
        if (Math.abs(eX - hX) > 224 * scale) {
            master.enemies.get(i).accel.x = 0;
            master.enemies.get(i).look = master.enemies.get(i).IDLE;
        } else if (Math.abs(eY - hY) > 224 * scale) {
            master.enemies.get(i).accel.x = 0;
            master.enemies.get(i).look = master.enemies.get(i).IDLE;
        } else if (eY - hY > (100 * scale)) {
            master.enemies.get(i).accel.x = 0;
            master.enemies.get(i).look = master.enemies.get(i).IDLE;
        } else {

            master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
            // Pushes with acceleration 3600 toward the hero only beyond 144 horizontally. Inside
            // 144 neither branch runs, so accel.x keeps whatever value it last had.
            if (eX - hX > 0 && Math.abs(eX - hX) > 48 * scale)
                master.enemies.get(i).accel.x = -60 * scale * 20;
            if (eX - hX < 0 && Math.abs(eX - hX) > 48 * scale)
                master.enemies.get(i).accel.x = 60 * scale * 20;

            // Inside 384 the speed is multiplied by 2.5 on every frame this holds, not just once.
            // For example, 100 becomes 250 and then 625 over two frames unless something else
            // limits it.
            if (Math.abs(eX - hX) < 128 * scale) {

                master.enemies.get(i).look = master.enemies.get(i).ATTACKING;
                master.enemies.get(i).velocity.x *= 2.5;
            }

        }
    }

    /**
     * Beyond 960 horizontally the bat stops accelerating and holds its default look. Inside that
     * range it bobs, turns toward the hero and fires.
     */
    public void batBrain(float eX, float eY, float hX, float hY, int i) {

        if (Math.abs(eX - hX) > 320 * scale) {
            master.enemies.get(i).accel.x = 0;
            master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
        } else {

            // The y position is recomputed from startingY each frame instead of being accumulated.
            // It swings 150 either side with period pi, about 3.14 seconds of stateTime.
            master.enemies.get(i).position.y = (float) (master.enemies.get(i).startingY - (50 * scale * Math.sin(master.enemies.get(i).stateTime * 2)));

            // The direction follows the hero with no dead zone. When eX equals hX, both checks
            // fail and the direction is unchanged.
            if (eX - hX > 0 && Math.abs(eX - hX) > 0)
                master.enemies.get(i).direction = -1;
            if (eX - hX < 0 && Math.abs(eX - hX) > 0)
                master.enemies.get(i).direction = 1;

            // Inside 600 it fires once per READY, from its current position, passing its direction
            // and -1.
            if (Math.abs(eX - hX) < 200 * scale) {

                // READY acts as a signal that this method consumes by setting ATTACK.
                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                    master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
                    master.createEnemyProjectile(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.enemies.get(i).direction, -1);
                }
            }
        }

    }

    /**
     * Beyond 630 horizontally the spiker stops accelerating. Inside that range it walks toward the
     * hero at acceleration 900 and fires a five-shot burst when within 450.
     */
    public void spikerBrain(float eX, float eY, float hX, float hY, int i) {

        if (Math.abs(eX - hX) > 210 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {

            // Turns only when the hero is more than 90 away, so close to the hero it keeps walking
            // in its last direction.
            if (eX - hX > 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = -1;
            if (eX - hX < 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = 1;

            master.enemies.get(i).accel.x = 60 * scale * 5 * master.enemies.get(i).direction;

            // Captured after the turn so the burst below uses this frame's facing.
            int direction = master.enemies.get(i).direction;

            if (Math.abs(eX - hX) < 150 * scale) {

                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;

                    // The sound flag is queued once for the whole burst. The five calls pass the
                    // position read at the start of the frame and differ only in the last
                    // argument, -2 through -6.
                    master.soundManager.enemyFireOnQueue = true;
                    master.createEnemyProjectile(false, eX, eY, direction, -2);
                    master.createEnemyProjectile(false, eX, eY, direction, -3);
                    master.createEnemyProjectile(false, eX, eY, direction, -4);
                    master.createEnemyProjectile(false, eX, eY, direction, -5);
                    master.createEnemyProjectile(false, eX, eY, direction, -6);
                }
            }
        }

    }

    /**
     * Acts only within 600 horizontally, accelerating at 3600 toward the hero with a 240 dead zone
     * before turning. On READY within 540 it leaps, then keeps the jump look until something
     * clears jumping.
     */
    public void chargerBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration) {
        if (checkWithinRange(enemyX, heroX, 200 * (int) scale)) {
            master.enemies.get(iteration).direction = findSide(enemyX, heroX, master.enemies.get(iteration).direction, 80 * (int) scale);
            master.enemies.get(iteration).accel.x = 60 * scale * master.enemies.get(iteration).direction * 20;
            if (master.enemies.get(iteration).state == master.enemies.get(iteration).READY) {
                // alt is set to true just before it is tested, so every READY-to-ATTACK switch
                // within 540 takes the jump branch. Between 540 and 600, state stays READY and the
                // check repeats next frame.
                master.enemies.get(iteration).alt = true;
                if (checkWithinRange(enemyX, heroX, 180 * (int) scale)) {
                    master.enemies.get(iteration).state = master.enemies.get(iteration).ATTACK;
                    // Math.random gives a value in [0, 1), so the jump speed is somewhere between
                    // 0 and 1.5 times the hero's maxSpeedY.
                    float variance = (float) Math.random();
                    if (master.enemies.get(iteration).alt) {
                        master.enemies.get(iteration).jumping = true;
                        master.enemies.get(iteration).velocity.y = master.hero.maxSpeedY * variance * 1.5f;
                    }
                    master.enemies.get(iteration).alt = false;

                    master.enemies.get(iteration).velocity.x *= 1.5;
                }
            }
            // jumping is only ever set to true in this method, so the attack look lasts until
            // other code clears it.
            if (master.enemies.get(iteration).jumping)
                master.enemies.get(iteration).look = master.enemies.get(iteration).ATTACKING;
            else
                master.enemies.get(iteration).look = master.enemies.get(iteration).DEFAULT;
        }
    }

    /**
     * Goes idle when the hero is more than 900 away on either axis, or when eY exceeds hY by more
     * than 450. Otherwise it chases like zombieBrain and starts a melee swing within 192.
     */
    public void crawlerBrain(float eX, float eY, float hX, float hY, int i, float delta) {

        if (Math.abs(eX - hX) > 300 * scale) {
            master.enemies.get(i).accel.x = 0;
            master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
        } else if (Math.abs(eY - hY) > 300 * scale) {
            master.enemies.get(i).accel.x = 0;
            master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
        } else if (eY - hY > (150 * scale)) {
            master.enemies.get(i).accel.x = 0;
            master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
        } else {

            master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
            // alt marks a swing in progress, so the attack look follows it.
            if (master.enemies.get(i).alt)
                master.enemies.get(i).look = master.enemies.get(i).ATTACKING;

            if (eX - hX > 0 && Math.abs(eX - hX) > 48 * scale)
                master.enemies.get(i).accel.x = -60 * scale * 20;
            if (eX - hX < 0 && Math.abs(eX - hX) > 48 * scale)
                master.enemies.get(i).accel.x = 60 * scale * 20;

            if (Math.abs(eX - hX) < 128 * scale) {

                master.enemies.get(i).velocity.x *= 2.5;

                // Crossing inside 192 starts a swing. The swing then runs until the recovery reset
                // below, even if the hero moves out beyond 192.
                if (Math.abs(eX - hX) < 64 * scale)
                    master.enemies.get(i).alt = true;

                if (master.enemies.get(i).alt) {
                    master.enemies.get(i).auxiliaryTime += delta;
                    // The hitbox width traces a V over one swing. For example, with recovery 1 the
                    // width is 384 * |0.5 - t|: 153.6 at t 0.1, 0 at t 0.5, and 192 at t 1.
                    float width = 128 * scale * Math.abs((master.enemies.get(i).recovery / 2) - master.enemies.get(i).auxiliaryTime);
                    float height = master.enemies.get(i).bounds.height / 4;
                    // The box sits on the leading side. Facing right it starts at the bounds'
                    // right edge; facing left it ends at the left edge, so it always extends
                    // outward.
                    float x = master.enemies.get(i).direction > 0 ? master.enemies.get(i).bounds.x + master.enemies.get(i).bounds.width : master.enemies.get(i).bounds.x - width;
                    float y = master.enemies.get(i).bounds.y + master.enemies.get(i).bounds.height / 2;
                    master.enemies.get(i).melee.set(x, y, width, height);
                }

                // The reset sits inside the 384 check. If the hero leaves that range mid-swing,
                // the timer pauses and alt stays true until the hero returns.
                if (master.enemies.get(i).auxiliaryTime > master.enemies.get(i).recovery) {
                    master.enemies.get(i).auxiliaryTime = 0;
                    master.enemies.get(i).alt = false;
                    master.enemies.get(i).melee.width = 0;
                    master.enemies.get(i).melee.height = 0;
                }
            }

        }

    }

    public void skyDropperBrain(float eX, float eY, float hX, float hY, int i) {

    }

    /**
     * Idle beyond 1050 horizontally or 900 vertically. Otherwise it walks toward the hero at
     * acceleration 900 with a 90 dead zone, and alternates between standing to shoot and walking.
     */
    public void bruteBrain(float eX, float eY, float hX, float hY, int i, float delta) {

        if (Math.abs(eX - hX) > 350 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else if (Math.abs(eY - hY) > 300 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {

            if (eX - hX > 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = -1;
            if (eX - hX < 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = 1;

            master.enemies.get(i).accel.x = 60 * scale * 5 * master.enemies.get(i).direction;
            int direction = master.enemies.get(i).direction;

            // This runs before the READY check below, so an attack that starts this frame first
            // shoots next frame. While attacking it fires every 0.85 seconds with argument 0, and
            // it is held still by zeroing velocity.x on every frame.
            if (master.enemies.get(i).state == master.enemies.get(i).ATTACK && master.enemies.get(i).mode > -2) {
                master.enemies.get(i).auxiliaryTime += delta;
                if (master.enemies.get(i).auxiliaryTime > 0.85f) {
                    master.enemies.get(i).auxiliaryTime = 0;
                    master.createEnemyProjectile(eX, eY, direction, 0);
                    master.enemies.get(i).accel.x = 0;
                }
                master.enemies.get(i).velocity.x = 0;
                master.enemies.get(i).look = master.enemies.get(i).ATTACKING;
            }

            if (Math.abs(eX - hX) < 250 * scale) {

                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
                    // mode is stepped on each READY and wraps from 2 to -2. Starting at 0 it
                    // cycles 1, -2, -1, 0, and the -2 step skips the shooting branch above, so one
                    // attack in four is a pause.
                    master.enemies.get(i).mode++;
                    if (master.enemies.get(i).mode > 1)
                        master.enemies.get(i).mode = -2;

                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                }
            }

        }

    }

    /**
     * Same cycle as bruteBrain with different numbers. It is idle beyond 750 horizontally or 600
     * vertically, and while attacking it fires every 1.5 seconds with argument -1.
     */
    public void hopperBrain(float eX, float eY, float hX, float hY, int i, float delta) {

        if (Math.abs(eX - hX) > 250 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else if (Math.abs(eY - hY) > 200 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {

            if (eX - hX > 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = -1;
            if (eX - hX < 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = 1;

            master.enemies.get(i).accel.x = 60 * scale * 5 * master.enemies.get(i).direction;
            int direction = master.enemies.get(i).direction;

            // Stands still while attacking because velocity.x is zeroed each frame. mode -2 skips
            // this block, as in bruteBrain.
            if (master.enemies.get(i).state == master.enemies.get(i).ATTACK && master.enemies.get(i).mode > -2) {
                master.enemies.get(i).auxiliaryTime += delta;
                if (master.enemies.get(i).auxiliaryTime > 1.5f) {
                    master.enemies.get(i).auxiliaryTime = 0;
                    master.createEnemyProjectile(eX, eY, direction, -1);
                    master.enemies.get(i).accel.x = 0;
                }
                master.enemies.get(i).velocity.x = 0;
                master.enemies.get(i).look = master.enemies.get(i).ATTACKING;
            }

            if (Math.abs(eX - hX) < 250 * scale) {

                if (master.enemies.get(i).state == master.enemies.get(i).READY) {

                    master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
                    master.enemies.get(i).mode++;
                    if (master.enemies.get(i).mode > 1)
                        master.enemies.get(i).mode = -2;

                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                }
            }

        }

    }

    /**
     * Same mode cycle as bruteBrain. It is idle beyond 750 horizontally or 600 vertically and
     * fires every 0.96 seconds with argument 0.
     */
    public void knightBrain(float eX, float eY, float hX, float hY, int i, float delta) {
        if (Math.abs(eX - hX) > 250 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else if (Math.abs(eY - hY) > 200 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {

            if (eX - hX > 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = -1;
            if (eX - hX < 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = 1;

            master.enemies.get(i).accel.x = 60 * scale * 5 * master.enemies.get(i).direction;

            int direction = master.enemies.get(i).direction;

            // Unlike brute and hopper, velocity and acceleration are left alone here, so the
            // knight keeps advancing while it attacks.
            if (master.enemies.get(i).state == master.enemies.get(i).ATTACK && master.enemies.get(i).mode > -2) {
                master.enemies.get(i).auxiliaryTime += delta;
                if (master.enemies.get(i).auxiliaryTime > 0.96f) {
                    master.enemies.get(i).auxiliaryTime = 0;
                    master.createEnemyProjectile(eX, eY, direction, 0);
                }
                master.enemies.get(i).look = master.enemies.get(i).ATTACKING;

            }

            if (Math.abs(eX - hX) < 250 * scale) {

                if (master.enemies.get(i).state == master.enemies.get(i).READY) {

                    master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
                    master.enemies.get(i).mode++;
                    if (master.enemies.get(i).mode > 1)
                        master.enemies.get(i).mode = -2;

                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                }
            }

        }
    }

    /**
     * Active within 1350 horizontally. The y position is recomputed from startingY as a swing of
     * 120 either side with period pi / 2, about 1.57 seconds, and x is not touched.
     */
    public void vertOrbBrain(float eX, float eY, float hX, float hY, int i) {
        if (Math.abs(eX - hX) > 450 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            // orb sets the look from the positions read at the start of the frame, before this
            // method overwrites y.
            orb(eX, eY, hX, hY, i);
            master.enemies.get(i).position.y = (float) (master.enemies.get(i).startingY - (40 * scale * Math.sin(master.enemies.get(i).stateTime * 4)));
        }
    }

    /**
     * starting sets the sign of the swing, so the 900 and 901 types move as mirror images. The
     * amplitude of 65 is not multiplied by scale, and the frequency is 2.4 per unit of stateTime.
     */
    public void vertOrbBrain(float eX, float eY, float hX, float hY, int i, int starting) {

        if (Math.abs(eX - hX) > 450 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            orb(eX, eY, hX, hY, i);
            master.enemies.get(i).position.y = (float) (master.enemies.get(i).startingY - (starting * 65 * Math.sin(master.enemies.get(i).stateTime * 2.4f)));
        }

    }

    /**
     * Active within 1200 horizontally. The x position swings 150 either side of startingX with
     * period pi, and y is not touched.
     */
    public void horOrbBrain(float eX, float eY, float hX, float hY, int i) {

        if (Math.abs(eX - hX) > 400 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            orb(eX, eY, hX, hY, i);
            master.enemies.get(i).position.x = (float) (master.enemies.get(i).startingX - (50 * scale * Math.sin(master.enemies.get(i).stateTime * 2)));
        }
    }

    /**
     * Moves on a circle of radius 120 around (startingX, startingY). At stateTime 0 it sits at
     * startingY - 120 and then moves toward lower x, the opposite way round from counterOrbBrain.
     */
    public void clockOrbBrain(float eX, float eY, float hX, float hY, int i) {

        if (Math.abs(eX - hX) > 480 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            orb(eX, eY, hX, hY, i);
            master.enemies.get(i).position.y = (float) (master.enemies.get(i).startingY - (40 * scale * Math.cos(master.enemies.get(i).stateTime * 2)));
            master.enemies.get(i).position.x = (float) (master.enemies.get(i).startingX - (40 * scale * Math.sin(master.enemies.get(i).stateTime * 2)));
        }
    }

    /**
     * Swaps sin and cos relative to clockOrbBrain. At stateTime 0 it sits at startingX - 120 and
     * then moves toward lower y, so it goes round in the other direction.
     */
    public void counterOrbBrain(float eX, float eY, float hX, float hY, int i) {
        if (Math.abs(eX - hX) > 480 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            orb(eX, eY, hX, hY, i);
            master.enemies.get(i).position.y = (float) (master.enemies.get(i).startingY - (40 * scale * Math.sin(master.enemies.get(i).stateTime * 2)));
            master.enemies.get(i).position.x = (float) (master.enemies.get(i).startingX - (40 * scale * Math.cos(master.enemies.get(i).stateTime * 2)));
        }
    }

    /**
     * Fires only when within 336 horizontally and READY. It passes direction 0 and the enemy's
     * mode as the angle argument, so each turret's aim comes from the mode it was given.
     */
    public void t360TurretBrain(float eX, float eY, float hX, float hY, int i) {
        if (Math.abs(eX - hX) > 440 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            if (Math.abs(eX - hX) < 112 * scale) {

                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    int angle = master.enemies.get(i).mode;
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                    master.createEnemyProjectile(eX, eY, 0, angle);
                }
            }
        }
    }

    /**
     * One READY within 336 fires eight projectiles with direction 0 and last arguments -2 through
     * -9, under a single sound flag.
     */
    public void sprayTurretBrain(float eX, float eY, float hX, float hY, int i) {
        if (Math.abs(eX - hX) > 440 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            if (Math.abs(eX - hX) < 112 * scale) {
                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                    master.soundManager.enemyFireOnQueue = true;
                    for (int p = 0; p < 8; p++) {
                        master.createEnemyProjectile(false, eX, eY, 0, -p - 2);
                    }
                }
            }
        }
    }

    /**
     * The fire direction is taken from mode. stateTime is used as the fire timer here: delta is
     * added, and each time it passes 1.5 it is reset to 0 and a shot fires with argument -1.
     */
    public void horAltTurretBrain(float eX, float eY, float hX, float hY, int i, float delta) {
        if (Math.abs(eX - hX) > 440 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            int direction = master.enemies.get(i).mode;
            if (Math.abs(eX - hX) < 112 * scale) {
                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                }
                // Once in ATTACK, it fires only while the hero stays within 336. Outside that
                // range the timer holds its value.
                if (master.enemies.get(i).state == master.enemies.get(i).ATTACK) {
                    master.enemies.get(i).stateTime += delta;
                    if (master.enemies.get(i).stateTime > 1.5f) {
                        master.enemies.get(i).stateTime = 0;
                        master.createEnemyProjectile(eX, eY, direction, -1);
                    }
                }
            }
        }
    }

    /**
     * Same timing as horAltTurretBrain. A positive mode picks -4 as the last argument and any
     * other mode picks -8, always with direction 0.
     */
    public void vertAltTurretBrain(float eX, float eY, float hX, float hY, int i, float delta) {
        if (Math.abs(eX - hX) > 440 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            if (Math.abs(eX - hX) < 112 * scale) {
                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                }
                if (master.enemies.get(i).state == master.enemies.get(i).ATTACK) {
                    master.enemies.get(i).stateTime += delta;
                    if (master.enemies.get(i).stateTime > 1.5f) {
                        master.enemies.get(i).stateTime = 0;
                        int direction = master.enemies.get(i).mode > 0 ? -4 : -8;
                        master.createEnemyProjectile(eX, eY, 0, direction);
                    }
                }

            }
        }
    }

    /**
     * Active within 540 horizontally. After setting the look through orb, it steps toward the hero
     * on each axis by the sign of the truncated difference.
     */
    public void homingOrbBrain(float eX, float eY, float hX, float hY, int i, float delta) {

        if (Math.abs(eX - hX) > 180 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            orb(eX, eY, hX, hY, i);
            // With speed 4.5 each moving axis covers 45 per second of delta. When one axis
            // difference truncates to 0, the other axis moves 63.9 per second instead.
            float speed = scale * 1.5f;
            // The int casts mean coordinates within the same whole unit give 0 on that axis, so
            // the orb stops moving along it.
            int homingX = ((int) eX - (int) hX);
            int homingY = ((int) eY - (int) hY);
            if (homingX != 0)
                homingX /= Math.abs(homingX);
            if (homingY != 0)
                homingY /= Math.abs(homingY);

            // The position is reduced by the sign, so a positive difference moves it toward lower
            // values, which is toward the hero.
            master.enemies.get(i).position.x -= (homingY == 0 ? (10 * speed * 1.42f) * (homingX * delta) : (speed * 10) * (homingX * delta));
            master.enemies.get(i).position.y -= (homingX == 0 ? (10 * speed * 1.42f) * (homingY * delta) : (speed * 10) * (homingY * delta));
        }

    }

    /**
     * Same bob as batBrain but active within 1080. It turns toward the hero whenever their x
     * differs, and fires with argument 0 on READY within 450.
     */
    public void shieldingBatBrain(float eX, float eY, float hX, float hY, int i) {
        if (Math.abs(eX - hX) > 360 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {

            master.enemies.get(i).position.y = (float) (master.enemies.get(i).startingY - (50 * scale * Math.sin(master.enemies.get(i).stateTime * 2)));

            if (eX - hX > 0)
                master.enemies.get(i).direction = -1;
            if (eX - hX < 0)
                master.enemies.get(i).direction = 1;

            if (Math.abs(eX - hX) < 150 * scale) {

                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                    master.createEnemyProjectile(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.enemies.get(i).direction, 0);
                }
            }
        }

    }

    /**
     * Bobs like batBrain and also drifts at 60 per second in its facing direction. It fires with
     * argument 2 on READY within 372.
     */
    public void superBatBrain(float eX, float eY, float hX, float hY, int i, float delta) {

        if (Math.abs(eX - hX) > 360 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            master.enemies.get(i).position.y = (float) (master.enemies.get(i).startingY - (50 * scale * Math.sin(master.enemies.get(i).stateTime * 2)));
            // The drift uses last frame's direction, because the turn toward the hero, with a 90
            // dead zone, is applied after it.
            master.enemies.get(i).position.x += master.enemies.get(i).direction * (20 * scale) * delta;

            if (eX - hX > 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = -1;
            if (eX - hX < 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = 1;

            if (Math.abs(eX - hX) < 124 * scale) {

                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                    master.createEnemyProjectile(master.enemies.get(i).position.x, master.enemies.get(i).position.y, master.enemies.get(i).direction, 2);
                }
            }
        }

    }

    /**
     * Active within 780 horizontally. y swings 90 either side of startingY, which adds the sine
     * where the other orbs subtract it, and x advances 150 per second in a direction this method
     * never changes.
     */
    public void waveOrbBrain(float ex, float ey, float hx, float hy, int i, float delta) {

        if (Math.abs(ex - hx) > 260 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {
            orb(ex, ey, hx, hy, i);

            master.enemies.get(i).position.y = (float) (master.enemies.get(i).startingY + (30 * scale * Math.sin(master.enemies.get(i).stateTime * 3)));
            master.enemies.get(i).position.x += master.enemies.get(i).direction * (50 * scale) * delta;
        }

    }

    /**
     * Idle beyond 480 horizontally or 600 vertically. Once in ATTACK it accelerates at 900 toward
     * the hero and stays immune; this method never sets it back to vulnerable.
     */
    public void hedgehogBrain(float eX, float eY, float hX, float hY, int i, float delta) {

        if (Math.abs(eX - hX) > 160 * scale) {
            master.enemies.get(i).accel.x = 0;
            master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
        } else if (Math.abs(eY - hY) > 200 * scale) {
            master.enemies.get(i).accel.x = 0;
            master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
        } else {

            // The turning dead zone is 30 and is not multiplied by scale, unlike the other
            // thresholds here.
            master.enemies.get(i).direction = findSide(eX, hX, master.enemies.get(i).direction, 30);
            int direction = master.enemies.get(i).direction;

            if (Math.abs(eX - hX) < 160 * scale) {

                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                    master.enemies.get(i).look = master.enemies.get(i).ATTACKING;
                }
            }

            if (master.enemies.get(i).state == master.enemies.get(i).ATTACK) {
                master.enemies.get(i).accel.x = 300 * scale * direction;
                master.enemies.get(i).immune = true;
            }

        }

    }

    /**
     * Within 600 horizontally it charges at speed 270 when the hero is within 282 horizontally and
     * 192 vertically, and walks at 90 otherwise.
     */
    public void rhinoBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration) {

        if (checkWithinRange(enemyX, heroX, 200 * (int) scale)) {
            boolean action = false;
            if (checkWithinRange(enemyX, heroX, 94 * (int) scale) && checkWithinRange(enemyY, heroY, 64 * (int) scale))
                action = true;
            if (action) {
                if (master.enemies.get(iteration).state == master.enemies.get(iteration).READY) {
                    master.enemies.get(iteration).state = master.enemies.get(iteration).ATTACK;
                    // The charge direction is fixed only when state goes from READY to ATTACK, so
                    // the rhino does not turn during a charge.
                    master.enemies.get(iteration).direction = findSide(enemyX, heroX, master.enemies.get(iteration).direction, 0);
                }
                master.enemies.get(iteration).mode = 0;
                master.enemies.get(iteration).velocity.x = 90f * scale * master.enemies.get(iteration).direction;
            } else if (!action) {
                // Out of charge range the state is put back to READY every frame, so each new
                // entry into range aims afresh. The walk keeps the last charge direction.
                master.enemies.get(iteration).state = master.enemies.get(iteration).READY;
                master.enemies.get(iteration).mode = 1;
                master.enemies.get(iteration).velocity.x = 30f * scale * master.enemies.get(iteration).direction;
            }
        }
    }

    /**
     * Within 600 it flies at 300 when within 150 and at 210 otherwise, moving its own position
     * each frame. It drops one Bomb with argument 1 on each READY.
     */
    public void birdBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration, float delta) {

        if (checkWithinRange(enemyX, heroX, 200 * (int) scale)) {
            // The 540 dead zone means it only turns after getting more than 540 past the hero, so
            // it overshoots before coming back.
            master.enemies.get(iteration).direction = findSide(enemyX, heroX, master.enemies.get(iteration).direction, 180 * (int) scale);
            if (checkWithinRange(enemyX, heroX, 50 * (int) scale))
                master.enemies.get(iteration).velocity.x = 100f * scale * master.enemies.get(iteration).direction;
            else
                master.enemies.get(iteration).velocity.x = 70f * scale * master.enemies.get(iteration).direction;

            master.enemies.get(iteration).position.x += master.enemies.get(iteration).velocity.x * delta;

            if (master.enemies.get(iteration).state == master.enemies.get(iteration).READY) {
                master.enemies.get(iteration).state = master.enemies.get(iteration).ATTACK;
                master.bombs.add(new Bomb(enemyX, enemyY, 1));
            }
        }
    }

    /**
     * Active within 600 horizontally and 540 vertically. It accelerates at 3600 toward the hero
     * with a 240 dead zone and leaps on READY within 360.
     */
    public void frogBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration) {
        if (checkWithinRange(enemyX, heroX, 200 * (int) scale)
                && checkWithinRange(enemyY, heroY, 180 * (int) scale)) {
            master.enemies.get(iteration).direction = findSide(enemyX, heroX, master.enemies.get(iteration).direction, 80 * (int) scale);
            master.enemies.get(iteration).accel.x = 60 * scale * master.enemies.get(iteration).direction * 20;
            if (master.enemies.get(iteration).state == master.enemies.get(iteration).READY) {
                master.enemies.get(iteration).alt = true;
                if (checkWithinRange(enemyX, heroX, 120 * (int) scale)) {
                    master.enemies.get(iteration).state = master.enemies.get(iteration).ATTACK;
                    // alt was just set to true, so every attack start takes the jump path, clears
                    // didShoot and doubles velocity.x.
                    if (master.enemies.get(iteration).alt) {
                        master.enemies.get(iteration).didShoot = false;
                        master.enemies.get(iteration).jumping = true;
                        master.enemies.get(iteration).velocity.y = master.hero.maxSpeedY * 0.85f;
                    }
                    master.enemies.get(iteration).alt = false;
                    master.enemies.get(iteration).velocity.x *= 2;
                }
            }
            // Fires a single projectile, direction 0 and argument -11, the first time it is within
            // 48 of the hero's x during a jump. didShoot stops any repeat until the next jump.
            if (master.enemies.get(iteration).state == master.enemies.get(iteration).ATTACK && Math.abs(enemyX - heroX) < 16 * scale && !master.enemies.get(iteration).didShoot) {
                master.createEnemyProjectile(enemyX, enemyY, 0, -11);
                master.enemies.get(iteration).didShoot = true;
            }

            if (master.enemies.get(iteration).jumping)
                master.enemies.get(iteration).look = master.enemies.get(iteration).ATTACKING;
            else
                master.enemies.get(iteration).look = master.enemies.get(iteration).DEFAULT;
        }
    }

    /**
     * Active within 480 horizontally, walking at acceleration 900 with a 90 dead zone. On READY
     * within 450 it fires five projectiles with arguments -2, -9, -8, -7 and -6.
     */
    public void snailBrain(float eX, float eY, float hX, float hY, int i) {

        if (Math.abs(eX - hX) > 160 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {

            if (eX - hX > 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = -1;
            if (eX - hX < 0 && Math.abs(eX - hX) > 30 * scale)
                master.enemies.get(i).direction = 1;

            master.enemies.get(i).accel.x = 60 * scale * 5 * master.enemies.get(i).direction;
            int direction = master.enemies.get(i).direction;

            if (Math.abs(eX - hX) < 150 * scale) {

                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.soundManager.enemyFireOnQueue = true;
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                    master.createEnemyProjectile(false, eX, eY, direction, -2);
                    master.createEnemyProjectile(false, eX, eY, direction, -9);
                    master.createEnemyProjectile(false, eX, eY, direction, -8);
                    master.createEnemyProjectile(false, eX, eY, direction, -7);
                    master.createEnemyProjectile(false, eX, eY, direction, -6);
                }
            }
        }
    }

    /**
     * On each READY within 600 horizontally and 450 vertically it appends a type 26 enemy at its
     * own position. The update loop reads the live size, so the new enemy gets its first update
     * this same frame.
     */
    public void hiveBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration) {

        if (checkWithinRange(enemyX, heroX, 200 * (int) scale)
                && checkWithinRange(enemyY, heroY, 150 * (int) scale)) {
            if (master.enemies.get(iteration).state == master.enemies.get(iteration).READY) {
                master.enemies.get(iteration).state = master.enemies.get(iteration).ATTACK;
                master.enemies.add(new Enemy(enemyX, enemyY, 26));
            }
        }

    }

    /**
     * Within 600 horizontally and 300 vertically it homes on a point half the hero's bounds height
     * from hero y. It moves 120 per second per axis on diagonals and 170.4 per second along a
     * single axis.
     */
    public void swarmBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration, float delta) {

        if (checkWithinRange(enemyX, heroX, 200 * (int) scale)
                && checkWithinRange(enemyY, heroY, 100 * (int) scale)) {
            master.enemies.get(iteration).direction = findSide(enemyX, heroX, master.enemies.get(iteration).direction, 0);
            // The int casts make a difference under one unit count as 0, which stops motion on
            // that axis.
            int homingX = ((int) enemyX - (int) heroX);
            int homingY = ((int) enemyY - (int) (heroY + (master.hero.bounds.height / 2)));
            if (homingX != 0)
                homingX /= Math.abs(homingX);
            if (homingY != 0)
                homingY /= Math.abs(homingY);

            master.enemies.get(iteration).position.x -= (homingY == 0 ? 40 * 1.42f * scale * (homingX * delta) : 40 * scale * (homingX * delta));
            master.enemies.get(iteration).position.y -= (homingX == 0 ? 40 * 1.42f * scale * (homingY * delta) : 40 * scale * (homingY * delta));
        }

    }

    /**
     * Within 900 it faces the hero, defaulting to 1 when they share the same x. On each READY it
     * resets stateTime and throws a Bomb aimed at the hero from bounds.height beyond its y.
     */
    public void apeBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration) {

        if (checkWithinRange(enemyX, heroX, 300 * (int) scale)) {
            master.enemies.get(iteration).direction = findSide(enemyX, heroX, 1, 0);
            if (master.enemies.get(iteration).state == master.enemies.get(iteration).READY) {
                // alt flips on each throw, so the look alternates between attacking and default
                // from one throw to the next.
                master.enemies.get(iteration).alt = !master.enemies.get(iteration).alt;
                master.enemies.get(iteration).stateTime = 0;
                master.enemies.get(iteration).state = master.enemies.get(iteration).ATTACK;
                master.bombs.add(new Bomb(enemyX, enemyY + master.enemies.get(iteration).bounds.height, heroX, heroY, master.enemies.get(iteration).direction, 2));
            }

            if (master.enemies.get(iteration).alt)
                master.enemies.get(iteration).look = master.enemies.get(iteration).ATTACKING;
            else if (!master.enemies.get(iteration).alt)
                master.enemies.get(iteration).look = master.enemies.get(iteration).DEFAULT;
        }
    }

    public void mushroomBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration) {
        if (!checkWithinRange(enemyX, heroX, 200)) {
        }
    }

    /**
     * Active within 600 horizontally. The body and the shield follow different curves: the body
     * swings 75 with cosine and the shield 120 with sine, at the same frequency, so they move out
     * of step.
     */
    public void magicianBrain(float eX, float eY, float hX, float hY, int i) {

        if (Math.abs(eX - hX) > 200 * scale) {
            master.enemies.get(i).accel.x = 0;
        } else {

            float offset = (float) (master.enemies.get(i).startingY - (40 * scale * Math.sin(master.enemies.get(i).stateTime * 2)));

            master.enemies.get(i).position.y = (float) (master.enemies.get(i).startingY - (25 * scale * Math.cos(master.enemies.get(i).stateTime * 2)));

            // Requires a non-null shield. Its y is set every frame, and shots start from the
            // shield's x and this y.
            master.enemies.get(i).shield.position.y = offset;

            if (eX - hX > 0 && Math.abs(eX - hX) > 0)
                master.enemies.get(i).direction = -1;
            if (eX - hX < 0 && Math.abs(eX - hX) > 0)
                master.enemies.get(i).direction = 1;

            // Fires with argument 1 on READY within 420, facing the hero with no dead zone.
            if (Math.abs(eX - hX) < 140 * scale) {

                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                    master.createEnemyProjectile(master.enemies.get(i).shield.position.x, offset, master.enemies.get(i).direction, 1);
                }
            }
        }

    }

    /**
     * Active within 900 horizontally and 600 vertically. It bobs 75 on a cosine of stateTime and
     * toggles alt every two recovery periods. While alt is true it drifts, teleports when evade is
     * set, and shows the default look.
     */
    public void wizardBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration, float delta) {
        if (checkWithinRange(enemyX, heroX, 300 * (int) scale)
                && checkWithinRange(enemyY, heroY, 200 * (int) scale)) {
            // Snapshot taken before the toggle below, so the whole frame acts on the eye state the
            // frame started with.
            boolean eyesClosed = master.enemies.get(iteration).alt;
            master.enemies.get(iteration).direction = findSide(enemyX, heroX, master.enemies.get(iteration).direction, 75 * (int) scale);
            float offset = (float) (master.enemies.get(iteration).startingY - (25 * scale * Math.cos(master.enemies.get(iteration).stateTime)));
            master.enemies.get(iteration).position.y = offset;

            if (master.enemies.get(iteration).mode > 0 && eyesClosed)
                master.enemies.get(iteration).position.x += master.enemies.get(iteration).direction * delta * (60 * scale);

            master.enemies.get(iteration).auxiliaryTime += delta;
            if (master.enemies.get(iteration).auxiliaryTime > master.enemies.get(iteration).recovery * 2) {
                master.enemies.get(iteration).auxiliaryTime = 0;
                master.enemies.get(iteration).alt = !master.enemies.get(iteration).alt;
            }

            float distance = Math.abs(enemyX - heroX);
            // The teleport distance shrinks as mode rises: movement = (2 - mode / 4) * distance.
            // With distance 300: mode 0 gives 600, mode 2 gives 450, and mode 4 gives 300, which
            // lands level with the hero when facing it.
            float movement = 2 * distance - (master.enemies.get(iteration).mode / 4f) * distance;
            if (master.enemies.get(iteration).evade && eyesClosed) {
                master.enemies.get(iteration).position.x += master.enemies.get(iteration).direction * movement;
                // bounds.x is synced right away so anything checking bounds later this frame sees
                // the new x.
                master.enemies.get(iteration).bounds.x = master.enemies.get(iteration).position.x;
                master.enemies.get(iteration).mode++;
            }
            if (master.enemies.get(iteration).mode > 4)
                master.enemies.get(iteration).mode = 0;
            // evade is cleared on every in-range frame, whether or not it caused a teleport, so it
            // only ever acts on the frame it is seen.
            master.enemies.get(iteration).evade = false;

            if (master.enemies.get(iteration).state == master.enemies.get(iteration).READY) {
                master.enemies.get(iteration).state = master.enemies.get(iteration).ATTACK;
                // Fires eight projectiles with direction 0 and last arguments -20, -30, up to -90.
                // The same sound flag is set on each pass.
                for (int p = 0; p < 8; p++) {
                    int offSet = 10 * p;
                    master.soundManager.enemyFireOnQueue = true;
                    master.createEnemyProjectile(false, enemyX, enemyY, 0, -offSet - 20);
                }
            }

            master.enemies.get(iteration).look = eyesClosed ? master.enemies.get(iteration).DEFAULT : master.enemies.get(iteration).ATTACKING;
        }
    }

    /**
     * Within 900 horizontally it bobs and alternates between holding the curse and firing volleys.
     * mode toggles between 0 and 1 on each READY, and alt flips every 3 seconds of ATTACK.
     */
    public void vampireBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration, float delta) {
        // 120 with scale 3. It sets both the gap between spawn columns and the outer spawn offset.
        float offset = scale * 40;
        if (checkWithinRange(enemyX, heroX, 300 * (int) scale)) {
            master.enemies.get(iteration).direction = findSide(enemyX, heroX, 1, 0);
            master.enemies.get(iteration).position.y = (float) (master.enemies.get(iteration).startingY - (25 * scale * Math.cos(master.enemies.get(iteration).stateTime)));
            // The sign subtracts the facing direction, so it drifts away from the hero at 90 per
            // second, and only while alt is false.
            if (!master.enemies.get(iteration).alt)
                master.enemies.get(iteration).position.x -= master.enemies.get(iteration).direction * delta * (30 * scale);
            // In mode 1 it claims the curse. vampireManager records this enemy's hashCode so that
            // code can identify which vampire holds it.
            if (master.enemies.get(iteration).mode == 1) {
                master.hero.cursed = true;
                master.enemies.get(iteration).target = true;
                master.enemies.get(iteration).look = master.enemies.get(iteration).ATTACKING;
                master.vampireManager.vampireName = master.enemies.get(iteration).hashCode();
            } else {
                master.enemies.get(iteration).look = master.enemies.get(iteration).DEFAULT;
                // Only the vampire that held the curse lifts it, so others in range leave it.
                if (master.enemies.get(iteration).target)
                    master.hero.cursed = false;
                master.enemies.get(iteration).target = false;
            }

            if (master.enemies.get(iteration).state == master.enemies.get(iteration).READY) {

                // Spawn columns are taken around the hero's bounds x at the moment of the switch.
                // With scale 3 they sit at -120, 0 and +120, with the row 450 from the hero's y.
                spawnLeftX = master.hero.bounds.x - offset;
                spawnMidX = master.hero.bounds.x;
                spawnRightX = master.hero.bounds.x + offset;
                spawnY = master.hero.position.y + scale * 150;

                master.enemies.get(iteration).state = master.enemies.get(iteration).ATTACK;
                master.enemies.get(iteration).mode++;
                if (master.enemies.get(iteration).mode > 1)
                    master.enemies.get(iteration).mode = 0;
            }

            if (master.enemies.get(iteration).state == master.enemies.get(iteration).ATTACK) {
                master.enemies.get(iteration).auxiliaryTime += delta;
                if (master.enemies.get(iteration).auxiliaryTime > 3) {
                    master.enemies.get(iteration).auxiliaryTime = 0;
                    master.enemies.get(iteration).alt = !master.enemies.get(iteration).alt;
                }
                // While alt is true nothing fires and didShoot is cleared, so the next firing
                // phase plays the vampire sound once on its first volley.
                if (master.enemies.get(iteration).alt)
                    master.enemies.get(iteration).didShoot = false;
                else {

                    fireTime += delta;
                    // fireTime is shared, so the 0.1 second interval counts delta from every
                    // vampire and stalker that adds to it.
                    if (fireTime > 0.1f) {
                        fireTime = 0;

                        if (!master.enemies.get(iteration).didShoot)
                            master.soundManager.vampireFire.play();
                        master.enemies.get(iteration).didShoot = true;

                        // Five columns at -240, -120, 0, +120 and +240 around the captured middle,
                        // all with direction 1 and argument -10.
                        master.createEnemyProjectile(false, spawnLeftX - offset, spawnY, 1, -10);
                        master.createEnemyProjectile(false, spawnLeftX, spawnY, 1, -10);
                        master.createEnemyProjectile(false, spawnMidX, spawnY, 1, -10);
                        master.createEnemyProjectile(false, spawnRightX, spawnY, 1, -10);
                        master.createEnemyProjectile(false, spawnRightX + offset, spawnY, 1, -10);

                    }
                }
            }
        }

    }

    /**
     * Active within 900 horizontally and 540 vertically. Its speed rises as health falls and is
     * not multiplied by scale: healthMod = 6 - health, so health 6 gives 120, 3 gives 240 and 1
     * gives 320.
     */
    public void ghostBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration, float delta) {

        if (checkWithinRange(enemyX, heroX, 300 * (int) scale) && checkWithinRange(enemyY, heroY, 180 * (int) scale)) {

            int healthMod = 6 - master.enemies.get(iteration).health;

            // Turns only after being more than 180 past the hero.
            master.enemies.get(iteration).direction = findSide(enemyX, heroX, master.enemies.get(iteration).direction, 60 * (int) scale);
            master.enemies.get(iteration).velocity.x = master.enemies.get(iteration).direction * (120 + (healthMod * 40));
            master.enemies.get(iteration).position.x += master.enemies.get(iteration).velocity.x * delta;
            // Drifts toward the hero's y at 20 per second. When the two y values are equal,
            // findSide keeps the default 1, which gives +20.
            int direction = findSide(enemyY, heroY, 1, 0) > 0 ? 20 : -20;
            master.enemies.get(iteration).position.y += direction * delta;

        }

    }

    /**
     * Within 900 it mirrors the hero: opposite facing and negated horizontal velocity. It copies
     * vertical velocity only when the hero's exceeds 45, and fires using the hero gun's type on
     * frames where doppelgangerFire is true.
     */
    public void doppelgangerBrain(float enemyX, float enemyY, float heroX, float heroY, int iteration) {
        if (checkWithinRange(enemyX, heroX, 300 * (int) scale)) {
            master.enemies.get(iteration).direction = master.hero.direction * -1;
            master.enemies.get(iteration).velocity.x = -master.hero.velocity.x;
            if (Math.abs(master.hero.velocity.y) > 15 * scale)
                master.enemies.get(iteration).velocity.y = master.hero.velocity.y;
            if (doppelgangerFire)
                master.createEnemyProjectile(enemyX, enemyY, master.enemies.get(iteration).direction, master.gun.type);
        }
    }

    /**
     * Within 900 it picks its facing toward the hero once, on the first frame mode is not 1. From
     * then on it only reverses when alt is found true, and it accelerates at 3600 in that facing.
     */
    public void creepyDollBrain(float ex, float ey, float hx, float hy, int i) {
        if (checkWithinRange(ex, hx, 300 * (int) scale)) {
            if (master.enemies.get(i).mode != 1) {
                master.enemies.get(i).mode = 1;
                master.enemies.get(i).direction = findSide(ex, hx, 1, 0);
            }
            // alt is consumed here: it is cleared, the facing flips and horizontal speed is zeroed
            // so the reversal takes effect at once.
            if (master.enemies.get(i).alt) {
                master.enemies.get(i).alt = false;
                master.enemies.get(i).direction *= -1;
                master.enemies.get(i).velocity.x = 0;
            }
            master.enemies.get(i).accel.x = 60 * scale * master.enemies.get(i).direction * 20;
        }
    }

    /**
     * Within 900 it stays invisible and immune until the hero is more than 210 beyond it in
     * positive x. It then runs a sequence driven by state and mode that ends when mode reaches 6.
     */
    public void stalkerBrain(float ex, float ey, float hx, float hy, int i, float delta) {
        if (checkWithinRange(ex, hx, 300 * (int) scale)) {
            master.enemies.get(i).direction = findSide(ex, hx, 1, 0);

            // alt latches: once true, this method never sets it back to false.
            if (!master.enemies.get(i).alt)
                master.enemies.get(i).alt = master.hero.position.x - master.enemies.get(i).position.x > scale * 70;

            if (!master.enemies.get(i).alt) {
                master.enemies.get(i).invisible = true;
                master.enemies.get(i).immune = true;

            }

            if (master.enemies.get(i).alt) {

                // In states -2 and -1 it accelerates at a fixed +600, whatever direction it faces.
                // It stays immune and in state -1 while its facing differs from the hero's.
                if (master.enemies.get(i).state == -2 || master.enemies.get(i).state == -1) {
                    master.enemies.get(i).invisible = false;
                    master.enemies.get(i).immune = false;
                    if (master.enemies.get(i).direction != master.hero.direction) {
                        master.enemies.get(i).immune = true;
                        master.enemies.get(i).state = -1;
                    }
                    master.enemies.get(i).accel.x = scale * 200;

                    // Within 96 it stops, snaps to 32 from the hero on its facing side, with 32
                    // not multiplied by scale, and turns round. The READY set here is handled by
                    // the READY block further down in the same frame.
                    if (checkWithinRange(ex, hx, 32 * (int) scale)) {
                        master.enemies.get(i).state = master.enemies.get(i).READY;
                        master.enemies.get(i).velocity.x = 0;
                        master.enemies.get(i).accel.x = 0;
                        master.enemies.get(i).position.x = master.hero.position.x + 32 * master.enemies.get(i).direction;
                        master.enemies.get(i).direction *= -1;

                    }
                }

                // State -1 lasts until its facing matches the hero's. It then moves to -2 and
                // becomes vulnerable.
                if (master.enemies.get(i).state == -1) {
                    master.enemies.get(i).immune = true;
                    if (master.enemies.get(i).direction == master.hero.direction) {
                        master.enemies.get(i).state = -2;
                        master.enemies.get(i).immune = false;
                    }
                }

                // Each entry into READY counts one mode step. For steps 1 to 3 it teleports 64 *
                // scale in front of the facing hero. At step 6 its health is set to 0, which the
                // death handling in update then picks up.
                if (master.enemies.get(i).state == master.enemies.get(i).READY) {
                    master.enemies.get(i).mode++;
                    master.enemies.get(i).immune = true;
                    master.enemies.get(i).invisible = true;
                    if (master.enemies.get(i).mode <= 3) {
                        master.enemies.get(i).position.x = master.hero.position.x + scale * master.hero.direction * 64;
                        master.enemies.get(i).position.y = master.hero.position.y;
                    }
                    master.enemies.get(i).state = master.enemies.get(i).ATTACK;
                    if (master.enemies.get(i).mode == 6)
                        master.enemies.get(i).health = 0;
                }

                // Only at modes 3 and 4 is it visible, vulnerable and shooting. Mode 3 fires every
                // 1.0 second and mode 4 every 0.7, using the shared fireTime, with argument 1.
                if (master.enemies.get(i).state == master.enemies.get(i).ATTACK) {
                    master.enemies.get(i).look = master.enemies.get(i).ATTACKING;
                    if (master.enemies.get(i).mode > 2 && master.enemies.get(i).mode < 5) {
                        master.enemies.get(i).immune = false;
                        master.enemies.get(i).invisible = false;
                        master.enemies.get(i).direction = findSide(ex, hx, 1, 0);
                        if (master.enemies.get(i).mode >= 3) {
                            fireTime += delta;
                            if (fireTime > (master.enemies.get(i).mode == 3 ? 1.0f : 0.7f)) {
                                master.createEnemyProjectile(ex, ey, master.enemies.get(i).direction, 1);
                                fireTime = 0;
                            }
                        }
                    }


                }


            }
        }
    }

    /**
     * Returns -1 when the enemy is more than offSet on the positive side of the hero, 1 when it is
     * more than offSet on the negative side, and currentDirection otherwise. For example, with
     * enemy 500, hero 400 and offSet 240, the difference of 100 is inside the dead zone, so
     * currentDirection is returned.
     */
    private int findSide(float enemyX, float heroX, int currentDirection, int offSet) {
        int finalDirection = currentDirection;
        if (enemyX - heroX > 0 && Math.abs(enemyX - heroX) > offSet)
            finalDirection = -1;
        if (enemyX - heroX < 0 && Math.abs(enemyX - heroX) > offSet)
            finalDirection = 1;
        return finalDirection;
    }

    /**
     * Strict less-than on one axis only, so callers pass x or y pairs as needed. A difference
     * exactly equal to updateRange counts as out of range.
     */
    private boolean checkWithinRange(float enemyX, float heroX, int updateRange) {
        return (Math.abs(enemyX - heroX) < updateRange);
    }

    /**
     * Sets the attacking look only when the hero is within 150 on both axes; otherwise it sets the
     * default look. Callers run it before moving the orb, so it sees the positions from the start
     * of the frame.
     */
    private void orb(float ex, float ey, float hx, float hy, int i) {
        if (checkWithinRange(ex, hx, 50 * (int) scale) && checkWithinRange(ey, hy, 50 * (int) scale))
            master.enemies.get(i).look = master.enemies.get(i).ATTACKING;
        else
            master.enemies.get(i).look = master.enemies.get(i).DEFAULT;
    }

}
