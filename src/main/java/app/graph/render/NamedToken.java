package app.graph.render;

/**
 * Class used to create string names for shared java.lang.Object instances.
 */
final class NamedToken
{
  private final String name;

  NamedToken(String name)
  {
    this.name = name;
  }

  /**
   * Returns the name given at construction, which may be null.
   */
  public String toString()
  {
    return name;
  }
}
