package app.socket

import okhttp3.internal.platform.android.DeferredSocketAdapter.Factory

/** An adapter built by its factory for the first socket that the factory matches. */
class DeferredSocketAdapter(factory: Factory) :
    SocketAdapter(okhttp3.internal.platform.android.DeferredSocketAdapter(factory))
