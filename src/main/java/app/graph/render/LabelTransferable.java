package app.graph.render;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class LabelTransferable implements Transferable
{
    /**
     * The payload is handed out exactly as given, for the label flavor only.
     */
    private final LabelPayload payload;

    LabelTransferable(final LabelPayload payload) {
        this.payload = payload;
    }

    /**
     * Implements getTransferData from the <code>Transferable</code> interface.
     * This method will only provide the payload if the flavor is the
     * label flavor.
     *
     * @param flavor The flavor needed for this transfer.
	 * @return <code>Object</code> The transfer data for this transferable.
     */
	public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		// Uses equals, as isDataFlavorSupported does, so an equal but distinct DataFlavor object is accepted.
		if (!LabelDataFlavors.getLabelFlavor().equals(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		return this.payload;
	}
    
    /**
     * Implements getTransferDataFlavors from the <code>Transferable</code> interface.
     *
	 * @return <code>DataFlavor[]</code> The data flavors for this transferable.
     */
    public DataFlavor[] getTransferDataFlavors() {
        // A new array on every call, so callers cannot change a shared one.
        return new DataFlavor[] { LabelDataFlavors.getLabelFlavor() };
    }

    /**
     * Implements isDataFlavorSupported from the <code>Transferable</code>
     * interface.  This transferable will return true to support the
     * label flavor.
     *
     * @param flavor The flavor needed for this transfer.
	 * @return <code>boolean</code> True if this transferable can provide data in a particular flavor.
     */
	public boolean isDataFlavorSupported(final DataFlavor flavor) {
		// Uses equals, so a null flavor simply gives false.
		return LabelDataFlavors.getLabelFlavor().equals(flavor);
	}
}
