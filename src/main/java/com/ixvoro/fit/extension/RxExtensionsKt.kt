/*
 * Collects Disposables into a CompositeDisposable, so disposing the bag cancels all of them at
 * once.
 */
package com.ixvoro.fit.extension

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Returns the same Disposable so the call can end a subscribe chain.
 */
fun Disposable.disposeBy(disposeBag: CompositeDisposable): Disposable {
    disposeBag.add(this)
    return this
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
