/*
 * Disposes the node map that the session's layout graph provides under
 * RootLayoutStage.ROOT_MAP_KEY, and does nothing when no provider is registered under that key.
 */
package physics.layout;

import label.base.DataProvider;
import label.base.NodeMap;
import label.layout.LabelLayoutGraph;

class ClearRootAction implements PassListener {
   private final RootLayoutStage outer;

   ClearRootAction(RootLayoutStage outer) {
	   this.outer = outer;
   }

   public void translateNodes(LayoutPass pass, LayoutSession session) {
      LabelLayoutGraph graph = session.getLayoutGraph();
      DataProvider provider = graph.getDataProvider(RootLayoutStage.ROOT_MAP_KEY);
      if (provider == null) {
         return;
      }

      graph.disposeNodeMap((NodeMap)provider);
   }
}
