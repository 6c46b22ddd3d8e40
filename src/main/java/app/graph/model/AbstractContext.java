package app.graph.model;

import app.graph.render.Context;

/**
 * A context with a value of its own; without one it answers with its parent's.
 */
public abstract class AbstractContext implements Context
{
  private final Context parent;
  private Object value;

  protected AbstractContext()
  {
    this(null);
  }

  protected AbstractContext(Context parent)
  {
    this.parent = parent;
  }

  public Object getValue()
  {
    if (value == null && parent != null)
    {
      return parent.getValue();
    }
    return value;
  }

  public void setValue(Object value)
  {
    this.value = value;
  }
}
