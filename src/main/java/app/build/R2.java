/*
 * Holds one integer resource ID constant in a non-instantiable nested class.
 */
package app.build;

public final class R2 {
  private R2() {
  }

  public static final class ResourceIds {
    private ResourceIds() {
    }

    public static final int resourceId = 2131755048;
  }
}
