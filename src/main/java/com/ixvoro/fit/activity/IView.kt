/*
 * Common view callbacks for progress display, messages, errors and teardown.
 */
package com.ixvoro.fit.activity

interface IView {
    fun showProgress()
    fun hideProgress()
    fun showMessage(msg: String)
    fun showError(error: String)
    fun onDestroy()
}
