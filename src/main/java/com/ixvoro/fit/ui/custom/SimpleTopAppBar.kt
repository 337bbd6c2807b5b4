/*
 * A Material 3 top app bar with a title taken from a string resource and a back arrow that calls
 * the given callback.
 */
package com.ixvoro.fit.ui.custom

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleTopAppBar(titleStringResource: Int, onClickFunction: () -> Unit) {
    // The title is resolved from the resource id during composition, so a new id shows a new title
    // on recomposition.
    TopAppBar(
        title = {
            Text(text = stringResource(titleStringResource))
        },
        navigationIcon = {
            IconButton(onClick = onClickFunction) {
                // The arrow icon has no content of its own and only forwards taps through
                // onClickFunction.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = ""
                )
            }
        }
    )
}
