/*
 * Supplies fixed text labels as RowScope composable lambdas. Each is built once when the object
 * first loads, so callers reuse one instance rather than making a new lambda on every composition.
 * Each value is cast to the three-argument function form that takes the row scope, the current
 * Composer and an Int.
 */
package com.talvozo.guestapp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Button contents shared by MainActivityV1, each kept as a single composable lambda instance.
@Suppress("UNCHECKED_CAST")
@OptIn(ComposeCompilerApi::class)
internal object `ComposableSingletons$MainActivityV1Kt` {
    /**
     * The first argument is a fixed key, and the block ignores its RowScope and emits only a Text.
     */
    val lambda_1 = composableLambdaInstance(
        -1045956947,
        false,
        @Composable { _: RowScope ->
            Text("Click to navigate Home Detail")
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    val lambda_2 = composableLambdaInstance(
        1271034661,
        false,
        @Composable { _: RowScope ->
            Text("Click to toggle display")
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This block emits nothing, so any content built from it stays empty.
     */
    val lambda_3 = composableLambdaInstance(
        1218236238,
        false,
        @Composable { _: RowScope ->
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The remaining values follow the same pattern, each with its own key and label.
     */
    val lambda_4 = composableLambdaInstance(
        1492822458,
        false,
        @Composable { _: RowScope ->
            Text("Click to navigate order")
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    val lambda_5 = composableLambdaInstance(
        -1312647869,
        false,
        @Composable { _: RowScope ->
            Text("Click to climb")
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    val lambda_6 = composableLambdaInstance(
        -550766558,
        false,
        @Composable { _: RowScope ->
            Text("Click to clear")
        }
    ) as Function3<RowScope, Composer, Int, Unit>

}
