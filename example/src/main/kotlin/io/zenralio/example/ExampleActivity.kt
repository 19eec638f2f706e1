/*
 * Starts one named instance of the Zenralio core and puts its screen in a Compose activity. Every
 * call uses the same INSTANCE name: the injector set-up, the Koin lookups, the three provider
 * registries and ZenralioProvider, and that shared name is what links them. The server endpoint
 * and key come from intent extras. The screen's block types are each drawn by a native Composable.
 * Action triggers are sent to LOG or NAVIGATE handlers, and logger events are printed to stdout.
 */
package io.zenralio.example

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zenralio.core.api.ZenralioEdition
import io.zenralio.core.api.ZenralioProvider
import io.zenralio.core.api.provider.action.ActionProps
import io.zenralio.core.api.provider.action.INativeAction
import io.zenralio.core.api.provider.action.NativeActionProviderRegistry
import io.zenralio.core.api.provider.block.BlockProps
import io.zenralio.core.api.provider.block.INativeBlock
import io.zenralio.core.api.provider.block.NativeBlockProviderRegistry
import io.zenralio.core.api.provider.logger.INativeLogger
import io.zenralio.core.api.provider.logger.NativeLoggerProviderRegistry
import io.zenralio.core.di.NativeCoreSDKInjector
import io.zenralio.core.frame.domain.useCase.LocalizationUseCase
import io.zenralio.core.navigator.NativeNavigator
import io.zenralio.core.util.blockHandleVariableValue
import org.koin.core.qualifier.named

/**
 * The host app's part: one instance against the server named by the intent (the stand-in server
 * in this project) in English, three blocks, a LOG and a NAVIGATE action and a logger that prints
 * each event.
 */
class ExampleActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string through orEmpty, so the edition is always built,
        // even without an endpoint.
        NativeCoreSDKInjector.init(
            INSTANCE,
            applicationContext,
            ZenralioEdition.Cloud(
                endpoint = intent.getStringExtra(EXTRA_ENDPOINT).orEmpty(),
                apiKey = intent.getStringExtra(EXTRA_API_KEY).orEmpty(),
                developmentMode = true,
            )
        )
        // This reads the injector that the init call above set up under the same name, so it must
        // come after that call.
        val koin = NativeCoreSDKInjector.get(INSTANCE).koin
        koin.get<LocalizationUseCase>(named(INSTANCE)).setLocalization("en")
        // These keys have to match the block type names the server's frames use. A type that isn't
        // registered here has no native view in this activity.
        NativeBlockProviderRegistry.getOrCreate(INSTANCE).apply {
            provideBlock("COLUMN", ColumnBlock)
            provideBlock("TEXT", TextBlock)
            provideBlock("BUTTON", ButtonBlock)
        }
        NativeActionProviderRegistry.getOrCreate(INSTANCE).apply {
            provideAction("LOG", LogAction)
            // The navigator is looked up from the instance's own Koin scope through the named
            // qualifier, so navigation acts on this instance.
            provideAction("NAVIGATE", NavigateAction(koin.get(named(INSTANCE))))
        }
        // PrintLogger is registered under the key "console".
        NativeLoggerProviderRegistry.getOrCreate(INSTANCE).provideEventLogger("console", PrintLogger)

        setContent {
            Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
                ZenralioProvider(instanceName = INSTANCE)
            }
        }
    }

    /**
     * Draws each slot of the block in turn inside one padded column. The block's sub-blocks are
     * passed to every slot, or an empty list when there are none, and this ColumnScope is handed
     * on so children lay out inside the column.
     */
    private object ColumnBlock : INativeBlock {
        @Composable
        override fun BlockView(props: BlockProps) {
            Column(Modifier.background(Color.White).padding(8.dp)) {
                props.nativeBlock.slots.values.forEach { slot ->
                    props.nativeBlockContent(props.nativeBlock.subBlocks.orEmpty(), slot, -1, this)
                }
            }
        }
    }

    private object TextBlock : INativeBlock {
        @Composable
        override fun BlockView(props: BlockProps) {
            BasicText(
                props.text(),
                Modifier.padding(vertical = 4.dp),
                style = TextStyle(fontSize = 20.sp, color = Color.Black),
            )
        }
    }

    /**
     * Modifier order sets the hit area. The outer 4 dp vertical padding lies outside the
     * background and the click, while the inner 16/8 dp padding sits inside both. A tap runs the
     * block's action found for "onClick", with the item's list index and the same event name.
     */
    private object ButtonBlock : INativeBlock {
        @Composable
        override fun BlockView(props: BlockProps) {
            BasicText(
                props.text(),
                Modifier
                    .padding(vertical = 4.dp)
                    .background(Color(0xFF3F51B5))
                    .clickable { props.onHandleAction(props.listItemIndex, props.onFindAction("onClick"), "onClick") }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = TextStyle(fontSize = 18.sp, color = Color.White),
            )
        }
    }

    private object LogAction : INativeAction {
        override fun handle(actionProps: ActionProps) {
            // With no trigger the handler returns without calling onNext, so nothing after it
            // runs. A trigger without a "message" logs an empty line.
            val trigger = actionProps.trigger ?: return
            Log.i("Example", trigger.properties["message"]?.value.orEmpty())
            // Hands the same trigger on, so its next steps still run after the log line.
            actionProps.onNext(trigger)
        }
    }

    private class NavigateAction(private val navigator: NativeNavigator) : INativeAction {
        override fun handle(actionProps: ActionProps) {
            // A missing trigger or "route" property becomes an empty route rather than skipping
            // the call.
            navigator.navigateTo(actionProps.trigger?.properties?.get("route")?.value.orEmpty())
        }
    }

    private object PrintLogger : INativeLogger {
        override fun log(eventName: String, parameters: Map<String, String>) {
            // Missing keys print as "null". For example, event "open" with only level=info prints
            // "log: [info] open: null".
            println("log: [${parameters["level"]}] $eventName: ${parameters["message"]}")
        }
    }

    companion object {
        const val INSTANCE = "example"
        const val EXTRA_ENDPOINT = "endpoint"
        const val EXTRA_API_KEY = "apiKey"

        /**
         * Reads the block's mobile value of its "text" property and passes it through
         * blockHandleVariableValue. It gives an empty string when the property or the result is
         * null.
         */
        private fun BlockProps.text() =
            blockHandleVariableValue(this, nativeBlock.properties["text"]?.valueMobile).orEmpty()
    }
}
