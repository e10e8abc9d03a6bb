package com.wellator.badblasterlite.entities;

/**
 * Static stat constants only; the private constructor stops instances. Sizes are unscaled, and
 * Enemy multiplies by s = 3, so width 20 becomes 60. Enemy's base initializers read them; the
 * variants they serve set their own values.
 */
public class EnemyStatBook
{

  private EnemyStatBook()
  {
  }

  // stat book all data point names correspond to the enemy type using caps
  // lock

  //Enemies
  public static final int ZOMBIE_HEALTH = 5;
  public static final int ZOMBIE_WIDTH = 20;
  public static final int ZOMBIE_HEIGHT = 20;
  public static final float ZOMBIE_RECOVERY = 0.5f;
  public static final int ZOMBIE_MAX_SPEED = 30;
  public static final int SPIKER_HEALTH = 7;
  public static final int SPIKER_WIDTH = 20;
  public static final int SPIKER_HEIGHT = 20;
  public static final float SPIKER_RECOVERY = 3.3f;
  public static final int SPIKER_MAX_SPEED = 15;
  public static final int BAT_HEALTH = 6;
  public static final int BAT_WIDTH = 20;
  public static final int BAT_HEIGHT = 20;
  public static final float BAT_RECOVERY = 0.8f;
  public static final int BAT_MAX_SPEED = 30;

  public static final int RHINO_HEALTH = 8;
  public static final int RHINO_WIDTH = 28;
  public static final int RHINO_HEIGHT = 20;
  public static final float RHINO_RECOVERY = 2.5f;
  public static final int RHINO_MAX_SPEED = 180;

  public static final int APE_HEALTH = 15;
  public static final int APE_WIDTH = 20;
  public static final int APE_HEIGHT = 32;
  public static final float APE_RECOVERY = 2.0f;
  public static final int APE_MAX_SPEED = 0;
}
