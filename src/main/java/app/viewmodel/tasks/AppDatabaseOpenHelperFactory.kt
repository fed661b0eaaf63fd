/*
 * Builds SQLite open helpers through the framework factory, always on a copy of the given
 * configuration with the no-backup flag set, and also reports the installed app version.
 */
package app.viewmodel.tasks

import android.content.Context
import android.content.pm.PackageManager
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

// Both construction variants only keep the context; kind tells them apart.
class AppDatabaseOpenHelperFactory(@JvmField val context: Context, kind: Int) : Factory {

	/**
	 * Reads versionName of this package; when the package is not found it prints the trace and
	 * returns a single space.
	 */
	fun getAppVersion(): String? {
		return try {
			val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
			packageInfo.versionName
		} catch (e: PackageManager.NameNotFoundException) {
			e.printStackTrace()
			" "
		}
	}

	override fun create(configuration: Configuration): SupportSQLiteOpenHelper {
		val callback = configuration.callback
		val name = configuration.name

		if (name == null || name.length == 0) {
			throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
		}
		// Only the context, name and callback are carried over into the copy.
		val noBackupConfiguration = Configuration(context, name, callback, true)
		return FrameworkSQLiteOpenHelperFactory().create(noBackupConfiguration)
	}
}
