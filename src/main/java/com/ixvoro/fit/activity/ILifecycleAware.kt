package com.ixvoro.fit.activity

/**
 * Implementers are aware of their lifecycle.
 *
 */
interface ILifecycleAware : IDestroyable {
    /**
     * Mirrors the host's lifecycle callbacks, which the host forwards in order.
     */
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
}
