/*
 * Models every enemy kind in one class, chosen by the integer type. The constructor records the
 * spawn point, sets state READY and runs one initializer for the type, which sets size (scaled by
 * s = 3), health, recovery, mode and flags. Types with hasShield also get a companion shield
 * Enemy. update sends each type to its own routine, most of which call move to apply gravity,
 * horizontal acceleration and speed caps to velocity. It then runs a shared timer that returns
 * ATTACK to READY after recovery seconds; position itself is not advanced in this class.
 */
package com.wellator.badblasterlite.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Enemy
{
  /**
   * Codes are compared with == and are not contiguous: variants use 900, 901, 170 and 240, and the
   * shield types are negative. A code that matches no branch gets no initializer and no update
   * routine, so its size, health and recovery stay 0.
   */
  public final int ZOMBIE = 0,
          BAT = 1,
          SPIKER = 2,
          CHARGER = 3,
          CRAWLER = 4,
          KNIGHT = 5,
          BRUTE = 6,
          HOPPER = 7,
          VERT_ORB = 9,
          VERT_ORB_A = 900, VERT_ORB_B = 901,
          HOR_ORB = 10,
          CLOCK_ORB = 11,
          COUNTER_ORB = 12,
          T360_TURRET = 13,
          SPRAY_TURRET = 14,
          HOR_TURRET = 15,
          VERT_TURRET = 16,
          HOMING_ORB = 17, WAVE_ORB = 170,
          SHIELD_BAT = 18,
          SUPER_BAT = 19,
          HEDGEHOG = 20,
          RHINO = 21,
          BIRD = 22,
          FROG = 23,
          SNAIL = 24, SNAIL2 = 240,
          HIVE = 25,
          SWARM = 26,
          APE = 27,
          MUSHROOM = 28,
          MAGICIAN = 35, VAMPIRE = 36, GHOST = 37, DOPPELGANGER = 38, WIZARD = 39, CREEPY_DOLL = 40, STALKER = 41,
          SHIELD = -1, MARKER_SHIELD = -2;
  /**
   * Both are 0, so every + TOUGH_MOD and + FAST_MOD below adds nothing.
   */
  public final int TOUGH_MOD = 0, FAST_MOD = 0;

  public final float DAMP = 0.9f;
  /**
   * DEAD and DYING share -4, and IMMUNE shares -1 with SHIELD and LEFT.
   */
  public final int ATTACK = 0, READY = 1, FOLLOW = -2, IMMUNE = -1, DEAD = -4;
  public final int RIGHT = 1, LEFT = -1;
  public boolean flying = false, immune = false, alt = true, evade = false, hasShield = false, target = false, invisible = false, dead = false, didShoot = false, isOrb = false;
  /**
   * Vampire tint channels, kept in 0..1. color is a seconds counter that starts at 2, so the first
   * vampireUpdate picks a target at once.
   */
  public float red = 0f, green = 0f, blue = 0f, redTarget = 0f, greenTarget = 0f, blueTarget = 0f, redRate = 0f, greenRate = 0f, blueRate = 0f, color = 2f;
  public int direction = -1;
  public boolean jumping = false;
  public final int IDLE = 0, DEFAULT = 1, ATTACKING = 2, DYING = -4;
  public float stateTime = 0, readyTime = 0, auxiliaryTime = 0;
  public float dieTime = 0.25f;
  public int state, type, health, mode, look;
  /**
   * Set only by the constructor, for RHINO and MAGICIAN; rhinoUpdate and magicianUpdate
   * dereference it.
   */
  public Enemy shield;
  public Rectangle melee;
  /**
   * Seconds, shared by the attack-recovery timer in update and by the per-type cycles; rhinoUpdate
   * rewrites it every frame.
   */
  public float recovery;

  public Vector2 position = new Vector2();
  public Vector2 velocity = new Vector2();
  public Vector2 accel = new Vector2();
  public Rectangle bounds = new Rectangle();

  /**
   * Field initializers run before the constructor body, so from s = 3 and h = 1.2 the defaults are
   * maxSpeedX 108, maxSpeedY 540 and gravity 900, which initializers may then overwrite.
   */
  public float s = 3, h = 1.2f;
  public float maxSpeedX = (h * s * 60) * 1f * .5f;
  public float maxSpeedY = (s * 60) * 3;
  public float gravity = (s * 60) * 5;
  public float startingX, startingY;

  public Enemy(float x, float y, int type)
  {
    position.x = x;
    position.y = y;
    startingX = x;
    startingY = y;
    bounds.x = position.x;
    bounds.y = position.y;

    this.type = type;
    state = READY;

    if (type == BAT)
    {
      initializeBat();
    }

    if (type == ZOMBIE)
    {
      initializeZombie();
    }

    if (type == SPIKER)
    {
      initializeSpiker();
    }

    if (type == CHARGER)
    {
      initializeZombie();
    }
    else if (type == CRAWLER)
    {
      initializeZombie();
    }

    if (type == KNIGHT)
    {
      initializeZombie();
    }

    if (type == BRUTE)
    {
      initializeZombie();
    }

    if (type == HOPPER)
    {
      initializeZombie();
    }

    if (type == VERT_ORB || type == VERT_ORB_A || type == VERT_ORB_B)
    {
      initializeBat();
    }

    if (type == HOR_ORB)
    {
      initializeBat();
    }

    if (type == CLOCK_ORB)
    {
      initializeBat();
    }

    if (type == COUNTER_ORB)
    {
      initializeBat();
    }

    if (type == T360_TURRET)
    {
      initializeBat();
    }

    if (type == SPRAY_TURRET)
    {
      initializeBat();
    }

    if (type == HOR_TURRET)
    {
      initializeBat();
    }

    if (type == VERT_TURRET)
    {
      initializeBat();
    }

    if (type == HOMING_ORB || type == WAVE_ORB)
    {
      initializeBat();
    }

    if (type == SHIELD_BAT)
    {
      initializeBat();
    }

    if (type == SUPER_BAT)
    {
      initializeBat();
    }
    else if (type == HEDGEHOG)
    {
      initializeZombie();
    }
    else if (type == RHINO)
    {
      initializeRhino();
    }

    if (type == BIRD)
    {
      initializeBat();
    }
    else if (type == FROG)
    {
      initializeZombie();
    }
    else if (type == SNAIL || type == SNAIL2)
    {
      initializeSpiker();
    }

    if (type == HIVE)
    {
      initializeBat();
    }
    else if (type == SWARM)
    {
      initializeBat();
    }
    else if (type == APE)
    {
      initializeApe();
    }
    else if (type == MUSHROOM)
    {
      initializeMushroom();
    }
    else if (type == MAGICIAN)
    {
      initializeBat();
    }
    else if (type == VAMPIRE)
    {
      initializeBat();
    }
    else if (type == GHOST)
    {
      initializeBat();
    }
    else if (type == DOPPELGANGER)
    {
      initializeZombie();
    }
    else if (type == WIZARD)
    {
      initializeBat();
    }
    else if (type == CREEPY_DOLL)
    {
      initializeZombie();
    }
    else if (type == STALKER)
    {
      initializeZombie();
    }

    if (type == SHIELD || type == MARKER_SHIELD)
    {
      initializeShield();
    }

    // Only initializeRhino and initializeBat (for MAGICIAN) set hasShield. The shield is an Enemy
    // of type SHIELD or MARKER_SHIELD at the same spot; its own construction runs only
    // initializeShield and leaves hasShield false, so it builds no further shield.
    if (hasShield)
    {
      if (type == RHINO)
      {
        shield = new Enemy(position.x, position.y, SHIELD);
      }
      else if (type == MAGICIAN)
      {
        shield = new Enemy(position.x, position.y, MARKER_SHIELD);
      }
    }

    look = DEFAULT;

  }

  /**
   * Each code reaches at most one routine below; MARKER_SHIELD and unknown codes only run the
   * recovery timer.
   */
  public void update(float delta)
  {
    if (type == BAT)
    {
      flyingUpdate(delta);
    }
    if (type == VERT_ORB || type == VERT_ORB_A || type == VERT_ORB_B)
    {
      batUpdate(delta);
    }
    if (type == BRUTE)
    {
      bruteUpdate(delta);
    }
    if (type == T360_TURRET)
    {
      turret360Update(delta);
    }
    else if (type == HOR_ORB)
    {
      batUpdate(delta);
    }
    else if (type == CLOCK_ORB)
    {
      batUpdate(delta);
    }
    else if (type == COUNTER_ORB)
    {
      batUpdate(delta);
    }
    else if (type == ZOMBIE)
    {
      zombieUpdate(delta);
    }
    else if (type == CRAWLER)
    {
      zombieUpdate(delta);
    }
    else if (type == CHARGER)
    {
      zombieUpdate(delta);
    }
    else if (type == SPIKER)
    {
      spikerUpdate(delta);
    }
    else if (type == HOPPER)
    {
      groundedUpdate(delta);
    }
    else if (type == KNIGHT)
    {
      groundedUpdate(delta);
    }
    if (type == SPRAY_TURRET)
    {
      batUpdate(delta);
    }
    if (type == HOR_TURRET)
    {
      altTurretUpdate(delta);
    }
    if (type == VERT_TURRET)
    {
      altTurretUpdate(delta);
    }
    if (type == HOMING_ORB || type == WAVE_ORB)
    {
      batUpdate(delta);
    }
    if (type == SHIELD_BAT)
    {
      shieldBatUpdate(delta);
    }
    if (type == SUPER_BAT)
    {
      batUpdate(delta);
    }
    if (type == HEDGEHOG)
    {
      groundedUpdate(delta);
    }
    if (type == RHINO)
    {
      rhinoUpdate(delta);
    }
    if (type == BIRD)
    {
      batUpdate(delta);
    }
    else if (type == FROG)
    {
      zombieUpdate(delta);
    }
    else if (type == SNAIL || type == SNAIL2)
    {
      spikerUpdate(delta);
    }
    else if (type == HIVE)
    {
      batUpdate(delta);
    }
    else if (type == SWARM)
    {
      batUpdate(delta);
    }
    else if (type == APE)
    {
      groundedUpdate(delta);
    }
    else if (type == MUSHROOM)
    {
      zombieUpdate(delta);
    }
    else if (type == MAGICIAN)
    {
      magicianUpdate(delta);
    }
    else if (type == VAMPIRE)
    {
      vampireUpdate(delta);
    }
    else if (type == GHOST)
    {
      batUpdate(delta);
    }
    else if (type == DOPPELGANGER)
    {
      zombieUpdate(delta);
    }
    else if (type == WIZARD)
    {
      batUpdate(delta);
    }
    else if (type == CREEPY_DOLL)
    {
      groundedUpdate(delta);
    }
    else if (type == STALKER)
    {
      groundedUpdate(delta);
    }

    if (type == SHIELD)
    {
      rhinoShieldUpdate(delta);
    }

    // While state is ATTACK (0), readyTime counts up, and once it passes recovery the state
    // returns to READY. For example, a zombie with recovery 0.5 at 60 frames per second is READY
    // again after about 30 frames.
    if (state == ATTACK)
    {
      readyTime += delta;
    }
    if (readyTime > recovery)
    {
      readyTime = 0f;
      state = READY;
    }
  }

  private void zombieUpdate(float delta)
  {
    move(false, delta);
    // melee exists only for CRAWLER, which the type check guards; the box follows the bounds
    // corner only while alt is false.
    if (alt == false)
    {
      if (type == CRAWLER)
      {
        melee.x = bounds.x;
        melee.y = bounds.y;
      }
    }
    stateTime += delta;
  }

  private void groundedUpdate(float delta)
  {
    move(false, delta);
    stateTime += delta;
  }

  private void batUpdate(float delta)
  {
    move(true, delta);
    stateTime += delta;
  }

  private void vampireUpdate(float delta)
  {
    move(true, delta);
    stateTime += delta;
    color += delta;
    // Each rate is the colour gap times this frame's delta, so adding it once per frame reaches
    // the target in about a second at a steady frame rate. For example, red 0.2 to 0.8 at delta
    // 1/60 adds 0.01 per frame for 60 frames.
    if (color > 1f)
    {
      color = 0f;
      redTarget = (float) Math.random();
      greenTarget = (float) Math.random();
      blueTarget = (float) Math.random();
      redRate = (redTarget - red) * delta;
      greenRate = (greenTarget - green) * delta;
      blueRate = (blueTarget - blue) * delta;
    }

    red += redRate;
    green += greenRate;
    blue += blueRate;
    // Rates keep being added until the next pick, so a channel can run past its target; these
    // clamps hold it in 0..1.
    if (red > 1f)
    {
      red = 1f;
    }
    if (green > 1f)
    {
      green = 1f;
    }
    if (blue > 1f)
    {
      blue = 1f;
    }
    if (red < 0f)
    {
      red = 0f;
    }
    if (green < 0f)
    {
      green = 0f;
    }
    if (blue < 0f)
    {
      blue = 0f;
    }

  }

  private void flyingUpdate(float delta)
  {
    move(true, delta);
    stateTime += delta;
  }

  private void spikerUpdate(float delta)
  {
    move(false, delta);
    stateTime += delta;
  }

  private void turret360Update(float delta)
  {
    move(true, delta);
    stateTime += delta;
    auxiliaryTime += delta;
    // mode counts down by one every recovery seconds (0.6 for this turret) and wraps below -9 back
    // to -2. It therefore cycles through the eight values -2 to -9, a full round every 4.8 s.
    if (auxiliaryTime > recovery)
    {
      auxiliaryTime = 0f;
      mode -= 1;
      if (mode < -9)
      {
        mode = -2;
      }
    }
  }

  private void altTurretUpdate(float delta)
  {
    move(true, delta);
    // mode mirrors alt (1 or -1) and is set before the toggle below, so on the frame alt flips,
    // mode still shows the old side. With recovery 3 the side changes every 3 s.
    if (alt == true)
    {
      mode = 1;
    }
    else
    {
      mode = -1;
    }
    auxiliaryTime += delta;
    if (auxiliaryTime > recovery)
    {
      auxiliaryTime = 0f;
      if (alt == true)
      {
        alt = false;
      }
      else
      {
        alt = true;
      }
    }
  }

  private void shieldBatUpdate(float delta)
  {
    // Passes the flying field, which initializeBat sets true, so no gravity is applied.
    move(flying, delta);
    stateTime += delta;
    auxiliaryTime += delta;
    if (auxiliaryTime > recovery)
    {
      // mode cycles 1 to 6, wrapping from 7 back to 1. Modes 4 to 6 are immune with look IDLE. At
      // recovery 0.8 that gives about 2.4 s open and then 2.4 s immune.
      mode += 1;
      auxiliaryTime = 0f;
    }
    if (mode > 6)
    {
      mode = 1;
    }
    if (mode >= 4)
    {
      look = IDLE;
      immune = true;
    }
    else
    {
      look = DEFAULT;
      immune = false;
    }
  }

  private void bruteUpdate(float delta)
  {
    move(flying, delta);
    stateTime += delta;
  }

  private void rhinoUpdate(float delta)
  {
    move(false, delta);
    // The shield follows the rhino each frame, sitting 12 units (s * 4) left of position.x when
    // facing left, otherwise 48 (s * 16) right of it.
    shield.position.x = direction < 0 ? position.x - s * 4f : position.x + s * 16f;
    shield.position.y = position.y;
    shield.direction = direction;
    // Shield health is refilled to 10000 each frame until the rhino is dying, so hits on it never
    // add up.
    if (state != DYING)
    {
      shield.health = 10000;
    }
    // In mode 1 the rhino paces, facing right while alt is true; move never sets direction for
    // RHINO.
    if (mode == 1)
    {
      if (alt == true)
      {
        direction = 1;
      }
      else if (alt == false)
      {
        direction = -1;
      }
    }
    stateTime += delta;
    // mode starts at 0. In mode 1 auxiliaryTime counts with recovery 4, so alt flips every 4 s;
    // mode 0 sets recovery 2.5 but does not count, so alt holds. Either value also governs the
    // attack timer in update.
    if (mode == 1)
    {
      auxiliaryTime += delta;
      recovery = 4f;
    }
    if (mode == 0)
    {
      recovery = 2.5f;
    }

    if (auxiliaryTime > recovery)
    {
      auxiliaryTime = 0f;

      if (alt == false)
      {
        alt = true;
      }
      else if (alt == true)
      {
        alt = false;
      }
    }
  }

  private void rhinoShieldUpdate(float delta)
  {
    stateTime += delta;
  }

  private void magicianUpdate(float delta)
  {
    move(flying, delta);
    stateTime += delta;
    // Facing right, the marker goes to position.x + 12 + bounds.width, which is 72 for a 60-wide
    // magician; otherwise it goes 12 left of position.x. Only x is updated, and move leaves
    // direction alone for flyers.
    if (direction > 0)
    {
      shield.position.x = position.x + s * 4f + bounds.width;
    }
    else
    {
      shield.position.x = position.x - s * 4f;
    }
  }

  /**
   * Changes only velocity, direction and, for flyers, bounds. The flying parameter shadows the
   * field, so each caller decides whether gravity applies.
   */
  private void move(boolean flying, float delta)
  {
    if (flying == false)
    {
      velocity.y -= gravity * delta;
    }
    if (flying == true)
    {
      // A flyer's hit box tracks position shifted right by s * 10 = 30; this method does not move
      // grounded bounds.
      bounds.x = position.x + s * 10;
      bounds.y = position.y;
    }
    velocity.x += accel.x * delta;
    // Zero acceleration stops horizontal motion at once instead of letting it coast.
    if (accel.x == 0)
    {
      velocity.x = 0;
    }


    if (velocity.x > maxSpeedX)
    {
      velocity.x = maxSpeedX;
    }
    else if (velocity.x < -maxSpeedX)
    {
      velocity.x = -maxSpeedX;
    }

    // With gravity 900, a faller from rest reaches the 540 cap after 0.6 s.
    if (velocity.y > maxSpeedY)
    {
      velocity.y = maxSpeedY;
    }
    if (velocity.y < -maxSpeedY)
    {
      velocity.y = -maxSpeedY;
    }
    // Grounded enemies other than RHINO face the sign of velocity.x, and a velocity of exactly 0
    // counts as left (-1).
    if (!flying && type != RHINO)
    {
      if (velocity.x > 0)
      {
        direction = 1;
      }
      else
      {
        direction = -1;
      }
    }
  }

  /**
   * stateTime restarts at 0, so afterwards it measures time since death.
   */
  public void die()
  {
    state = DYING;
    dead = true;
    stateTime = 0f;
  }

  /**
   * Base is 60 x 60 with health 5 and recovery 0.5, followed by per-type overrides. maxSpeedX is
   * not set for plain zombies, so they keep the default 108.
   */
  private void initializeZombie()
  {
    bounds.width = (EnemyStatBook.ZOMBIE_WIDTH + TOUGH_MOD) * s;
    bounds.height = (EnemyStatBook.ZOMBIE_HEIGHT + TOUGH_MOD) * s;
    health = EnemyStatBook.ZOMBIE_HEALTH + TOUGH_MOD;
    recovery = EnemyStatBook.ZOMBIE_RECOVERY;
    if (type == CRAWLER)
    {
      melee = new Rectangle();
      melee.x = bounds.x;
      melee.y = bounds.y;
      melee.width = 0f;
      melee.height = 0f;
      alt = false;
    }
    // BRUTE and HOPPER become 72 x 72 with health 9 and recovery 2; KNIGHT matches them but has
    // recovery 2.2 and speed 81.
    if (type == BRUTE)
    {
      bounds.width = (24 + TOUGH_MOD) * s;
      bounds.height = (24 + TOUGH_MOD) * s;
      recovery = 2f;
      health = 9 + TOUGH_MOD;
    }
    if (type == HOPPER)
    {
      bounds.width = (24 + TOUGH_MOD) * s;
      bounds.height = (24 + TOUGH_MOD) * s;
      recovery = 2f;
      health = 9 + TOUGH_MOD;
    }
    if (type == KNIGHT)
    {
      bounds.width = (24 + TOUGH_MOD) * s;
      bounds.height = (24 + TOUGH_MOD) * s;
      recovery = 2.2f;
      health = 9 + TOUGH_MOD;
      maxSpeedX = maxSpeedX * .75f;
    }
    if (type == HEDGEHOG)
    {
      maxSpeedX = 180 * (s);
      recovery = 1.5f;
    }
    if (type == STALKER)
    {
      recovery = 1f;
      alt = false;
      // STALKER starts in state -2, the same value as FOLLOW, and mode 0; its speed is 300.
      state = MARKER_SHIELD;
      mode = ZOMBIE;
      maxSpeedX = ((100 + FAST_MOD) * s);
    }
    if (type == CREEPY_DOLL)
    {
      bounds.height = (30 + TOUGH_MOD) * s;
      alt = false;
      mode = ZOMBIE;
      maxSpeedX = (114 + FAST_MOD) * s;
    }
    if (type == FROG)
    {
      bounds.height = (28 + TOUGH_MOD) * s;
      recovery = 3f;
      maxSpeedX = (100 + FAST_MOD) * s;
      health = 7 + TOUGH_MOD;
    }
    if (type == CHARGER)
    {
      bounds.height = (28 + TOUGH_MOD) * s;
      recovery = 1.8f;
      maxSpeedX = (120 + FAST_MOD) * s;
      health = 5 + TOUGH_MOD;
    }
  }

  /**
   * Base for flyers is 60 x 60 with health 6, recovery 0.8 and flying true, followed by type
   * overrides. Every orb and turret type is made immune here.
   */
  private void initializeBat()
  {
    if (type == T360_TURRET)
    {
      immune = true;
    }
    if (type == VERT_ORB || type == HOR_ORB || type == CLOCK_ORB || type == COUNTER_ORB || type == HOMING_ORB || type == VERT_ORB_A || type == VERT_ORB_B || type == WAVE_ORB)
    {
      isOrb = true;
      immune = true;
    }
    flying = true;
    bounds.width = (EnemyStatBook.BAT_WIDTH + TOUGH_MOD) * s;
    bounds.height = (EnemyStatBook.BAT_HEIGHT + TOUGH_MOD) * s;
    health = EnemyStatBook.BAT_HEALTH + TOUGH_MOD;
    recovery = EnemyStatBook.BAT_RECOVERY;
    if (type == T360_TURRET)
    {
      mode = -2;
      recovery = 0.6f;
    }
    if (type == SPRAY_TURRET)
    {
      recovery = 4f;
      immune = true;
    }
    // Side turrets start on mode 1, immune and invisible, and altTurretUpdate switches their side
    // every 3 s.
    if (type == HOR_TURRET || type == VERT_TURRET)
    {
      mode = 1;
      immune = true;
      invisible = true;
      recovery = 3f;
    }
    if (type == SHIELD_BAT)
    {
      mode = 1;
    }
    if (type == VAMPIRE)
    {
      bounds.height = (26 + TOUGH_MOD) * s;
      mode = 0;
      recovery = 3f;
    }
    else if (type == HIVE)
    {
      recovery = 2f;
    }
    if (type == WIZARD)
    {
      alt = true;
      recovery = recovery * 2f;
      mode = 0;
    }
    if (type == SWARM)
    {
      health = 3;
    }
    if (type == HIVE)
    {
      health = 9;
    }
    if (type == MAGICIAN)
    {
      hasShield = true;
    }
    if (type == STALKER)
    {
      maxSpeedX = maxSpeedX * 40;
    }
  }

  private void initializeSpiker()
  {
    bounds.width = (EnemyStatBook.SPIKER_WIDTH + TOUGH_MOD) * s;
    bounds.height = (EnemyStatBook.SPIKER_HEIGHT + TOUGH_MOD) * s;
    health = EnemyStatBook.SPIKER_HEALTH + TOUGH_MOD;
    recovery = EnemyStatBook.SPIKER_RECOVERY;
    maxSpeedX = (EnemyStatBook.SPIKER_MAX_SPEED + FAST_MOD) * s;
    // Snails get one more health, for 8. SNAIL's gravity becomes -900, so velocity.y -= gravity *
    // delta in move pushes it upward.
    if (type == SNAIL || type == SNAIL2)
    {
      health += 1;
      if (type == SNAIL)
      {
        gravity = gravity * -1;
      }
    }
  }

  /**
   * Size 84 x 60, health 8, speed 540 and recovery 2.5; hasShield makes the constructor attach a
   * SHIELD.
   */
  private void initializeRhino()
  {
    bounds.width = (EnemyStatBook.RHINO_WIDTH + TOUGH_MOD) * s;
    bounds.height = (EnemyStatBook.RHINO_HEIGHT + TOUGH_MOD) * s;
    health = EnemyStatBook.RHINO_HEALTH + TOUGH_MOD;
    maxSpeedX = (EnemyStatBook.RHINO_MAX_SPEED + FAST_MOD) * s;
    hasShield = true;
    recovery = EnemyStatBook.RHINO_RECOVERY;
  }

  /**
   * A SHIELD is 48 x 96 and a MARKER_SHIELD is 12 x 96; both start with 10000 health.
   */
  private void initializeShield()
  {
    bounds.width = (16 + TOUGH_MOD) * s;
    bounds.height = (32 + TOUGH_MOD) * s;
    health = 10000;
    if (type == MARKER_SHIELD)
    {
      bounds.width = (4) * s;
      bounds.height = (32) * s;
    }
  }

  /**
   * recovery stays 0 here, so an ATTACK state turns back to READY on the next update.
   */
  private void initializeMushroom()
  {
    bounds.width = (5 + TOUGH_MOD) * s;
    bounds.height = (5 + TOUGH_MOD) * s;
    immune = true;
    health = 5 + TOUGH_MOD;
  }

  private void initializeApe()
  {
    bounds.width = (EnemyStatBook.APE_WIDTH + TOUGH_MOD) * s;
    bounds.height = (EnemyStatBook.APE_HEIGHT + TOUGH_MOD) * s;
    health = EnemyStatBook.APE_HEALTH + TOUGH_MOD;
    recovery = EnemyStatBook.APE_RECOVERY;
    alt = true;
  }


}
