package physics.layout;

/**
 * One pass of a running layout over its context.
 */
public class LayoutPass {
   private final LayoutContext context;

   public LayoutPass(LayoutContext context) {
      this.context = context;
   }

   public LayoutContext getContext() {
      return this.context;
   }
}
