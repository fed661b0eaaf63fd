package app.controller

import android.content.Context
import android.media.AudioManager
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
import app.dispatch.Dispatcher
import app.dispatch.InitRunnable
import app.dispatch.NamedThreadFactory
import cz.melterel.etd.model.logger.Logger
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Library code that the shrinker merged into SoundController and that nothing in the app calls:
 * EmojiCompat's background loader executor. Moved here from SoundController as it stood in the
 * first commit and left out of the build (README): the real library does this work.
 */
class SoundControllerLibrary : Dispatcher {
    val context: Context

    constructor(applicationContext: Context, mode: Int) {
        // Mode 1 keeps the application context, any other mode the given one
        when (mode) {
            1 -> this.context = applicationContext.applicationContext
            else -> {
                this.context = applicationContext
            }
        }
    }

    override fun dispatch(runnable: MetadataRepoLoaderCallback) {
        // Every call builds a new single-thread executor. With core size 0 and core timeout
        // allowed, its thread ends after 15 idle seconds. The deque queue has no bound.
        val namedThreadFactory = NamedThreadFactory("EmojiCompatInitializer")
        val threadPoolExecutor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            namedThreadFactory
        )
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(InitRunnable(this, runnable, threadPoolExecutor))
    }
}
