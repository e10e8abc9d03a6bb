package com.wellator.badblasterlite.entities;

import com.badlogic.gdx.math.Rectangle;

/**
 * Used to hold data for a goal
 */
public class Goal
{

  public Rectangle bounds = new Rectangle();
  public float animTime;

  public Goal(Rectangle bounds)
  {
    // Keeps the caller's Rectangle, not a copy, so later changes to it move this goal.
    this.bounds = bounds;
    animTime = 0;
  }

  public void update(float delta)
  {
    // Grows without bound and is reset only by construction.
    animTime += delta;
  }
}
