package com.soldevel.sdk.generated.callback;

// A callback class providing click events on all the views in the associated binding.
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    // Listener is the interface that can be implemented to receive the callback events.
    // This defines the internal 'logic' of the class for the event.
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View aView);
    }

    // OnClickListener is the event callback implementation that needs to be on the view.
    // This instance has source and listener information.
    public OnClickListener(Listener listener, int sourceId) {
        mSourceId = sourceId;
        mListener = listener;
    }

    // This is the implementation of the callback events. This just extracts the source ID and routes
    // the call to the listener's implementation.
    @Override
    public void onClick(android.view.View view0) {
        // Event is routed to the listener implementation with the
        // source command value and the view.
        mListener._internalCallbackOnClick(mSourceId, view0);
    }
}
