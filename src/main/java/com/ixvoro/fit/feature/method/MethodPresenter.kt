/*
 * Loads the method by id at construction and hands it straight to the activity.
 */
package com.ixvoro.fit.feature.method

import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.repository.MethodRepo

class MethodPresenter(activity: MethodActivity, id: Int) {

    val method: Method

    init {
        method = MethodRepo.getById(id)
        activity.setData(method)
    }

}
