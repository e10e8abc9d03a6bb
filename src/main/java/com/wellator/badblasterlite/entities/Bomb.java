/*
 * Simulates a goo or rock bomb moving under its own gravity. The constructor sets the start point
 * and a square hit box (10 or 20 units times hd = 3). update, called each frame with elapsed
 * seconds, advances stateTime, moves position and copies it into bounds. Goo drops straight down,
 * while rock flies an arc whose launch speed comes from initializeRock. Nothing here clears the
 * explode flag once it is set.
 */
package com.wellator.badblasterlite.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Bomb
{
  public float x, y, gx;
  public boolean explode = false;
  public boolean destructing = false;
  public float stateTime = 0.0f;
  public float hd = 3.0f;
  public Rectangle bounds = new Rectangle();
  public Vector2 velocity = new Vector2();
  public Vector2 position = new Vector2();
  /**
   * With hd = 3 this is 900 for goo; rockGravity is 630.
   */
  public float gravity = (60 * hd) * 5;
  public float rockGravity = (60 * hd) * 3.5f;
  public final int GOO = 1, ROCK = 2;
  public int type, direction;
  public float startY;
  public float gy;

  public Bomb(float x, float y, int type)
  {
    position.set(x, y);
    this.type = type;

    startY = y;

    switch (type)
    {
      case GOO:
        bounds.set(x, y, 10 * hd, 10 * hd);
        break;

      case ROCK:
        bounds.set(x, y, 20 * hd, 20 * hd);
        break;
    }
  }

  /**
   * In rock, direction multiplies gx each frame, so 1 and -1 pick the side; the first constructor
   * leaves direction and gx at 0, so a rock made there only falls.
   */
  public Bomb(float x, float y, float turretX, float turretY, int direction, int type)
  {
    position.set(x, y);
    this.type = type;
    this.direction = direction;

    startY = y;

    switch (type)
    {
      case GOO:
        bounds.set(x, y, 10 * hd, 10 * hd);
        break;
      case ROCK:
        gy = initializeRock(x, y, turretX, turretY);
        bounds.set(x, y, 20 * hd, 20 * hd);
        velocity.y = gy;
        break;
    }

  }


  public void update(float delta)
  {
    stateTime += delta;
    switch (type)
    {
      case GOO:
        goo(delta);
        break;
      case ROCK:
        rock(delta);
    }
  }

  public void goo(float delta)
  {
    velocity.y -= gravity * delta;
    position.y += velocity.y * delta;
    bounds.x = position.x;
    bounds.y = position.y;
    // Goo starts at rest, so at 900 it passes 600 units of drop after about 1.15 s.
    if (Math.abs(startY - position.y) > 200 * hd)
    {
      explode = true;
    }
  }

  public void rock(float delta)
  {
    // Horizontal speed is reset from gx every frame, so only y feels gravity.
    velocity.x = gx * direction;
    position.x += velocity.x * delta;
    velocity.y -= rockGravity * delta;
    position.y += velocity.y * delta;
    bounds.x = position.x;
    bounds.y = position.y;
  }

  public float initializeRock(float bx, float by, float sx, float sy)
  {
    float dx = Math.abs(sx - bx);
    float dy = by - sy;
    dy *= 0.70422535211267605633802816901408f;

    // The same factor scales dy and the root. If the scaled dy exceeds dx, the rock gets no speed
    // and drops from the launcher. Example: dx = 300, dy = 100 gives 70.42, then
    // sqrt(630*229.58) ≈ 380.3, times 0.704 ≈ 267.8, used for both gx and gy.
    gx = (float) Math.sqrt(rockGravity * Math.max(0, dx - dy)) * 0.70422535211267605633802816901408f;
    gy = gx;
    return gy;
  }

  public void explode()
  {
    explode = true;
  }

}
