package com.ixvoro.fit.activity

/**
 * Implementers call the method when they lose their purpose.
 *
 */
interface IDestroyable {
    /**
     * Called once the implementer is no longer needed, so it can release what it holds.
     */
    fun onDestroy()
}
