package cz.melterel.etd

import Ga.c_2
import androidx.appcompat.app.u_2
import com.google.gson.Gson
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.spo.model.database.entity.SPOCancelledRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import data.DataModule
import di.AppModule
import network.ResponseCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hilt component for the whole app; it keeps the three modules it was built with and one provider
 * field per binding id.
 */
class AppComponent(
    @JvmField val applicationContextModule: ApplicationContextModule,
    @JvmField val dataModule: DataModule,
    @JvmField val appModule: AppModule
) : AppGraph,
    Aa.a_2,
    Da.d_2,
    GeneratedComponent {
    /**
     * Exposes this instance under a field name so the static helpers below can reach the
     * providers.
     */
    @JvmField val component: AppComponent = this

    // Each provider is created from its id through the shared factory.
    @JvmField val databaseProvider: c_2<*> = u_2.g(this, 6)
    @JvmField val provider5: c_2<*> = u_2.g(this, 5)
    @JvmField val provider7: c_2<*> = u_2.g(this, 7)
    @JvmField val provider4: c_2<*> = u_2.g(this, 4)
    @JvmField val provider3: c_2<*> = u_2.g(this, 3)
    @JvmField val okHttpClientProvider: c_2<*> = u_2.g(this, 2)
    @JvmField val gsonProvider: c_2<*> = u_2.g(this, 8)
    @JvmField val provider1: c_2<*> = u_2.g(this, 1)
    @JvmField val provider9: c_2<*> = u_2.g(this, 9)
    @JvmField val provider10: c_2<*> = u_2.g(this, 10)
    @JvmField val provider0: c_2<*> = u_2.g(this, 0)
    @JvmField val provider12: c_2<*> = u_2.g(this, 12)
    @JvmField val provider11: c_2<*> = u_2.g(this, 11)
    @JvmField val provider14: c_2<*> = u_2.g(this, 14)
    @JvmField val provider13: c_2<*> = u_2.g(this, 13)
    @JvmField val provider15: c_2<*> = u_2.g(this, 15)
    @JvmField val provider16: c_2<*> = u_2.g(this, 16)
    @JvmField val provider17: c_2<*> = u_2.g(this, 17)
    @JvmField val provider18: c_2<*> = u_2.g(this, 18)
    @JvmField val provider20: c_2<*> = u_2.g(this, 20)
    @JvmField val provider19: c_2<*> = u_2.g(this, 19)
    @JvmField val provider21: c_2<*> = u_2.g(this, 21)
    @JvmField val provider22: c_2<*> = u_2.g(this, 22)
    @JvmField val provider24: c_2<*> = u_2.g(this, 24)
    @JvmField val provider23: c_2<*> = u_2.g(this, 23)
    @JvmField val provider26: c_2<*> = u_2.g(this, 26)
    @JvmField val provider25: c_2<*> = u_2.g(this, 25)
    @JvmField val provider28: c_2<*> = u_2.g(this, 28)
    @JvmField val provider27: c_2<*> = u_2.g(this, 27)
    @JvmField val provider29: c_2<*> = u_2.g(this, 29)
    @JvmField val provider30: c_2<*> = u_2.g(this, 30)
    @JvmField val provider31: c_2<*> = u_2.g(this, 31)
    @JvmField val provider33: c_2<*> = u_2.g(this, 33)
    @JvmField val provider32: c_2<*> = u_2.g(this, 32)
    @JvmField val provider34: c_2<*> = u_2.g(this, 34)
    @JvmField val provider35: c_2<*> = u_2.g(this, 35)
    @JvmField val provider36: c_2<*> = u_2.g(this, 36)
    @JvmField val provider37: c_2<*> = u_2.g(this, 37)
    @JvmField val provider39: c_2<*> = u_2.g(this, 39)
    @JvmField val provider38: c_2<*> = u_2.g(this, 38)
    @JvmField val provider40: c_2<*> = u_2.g(this, 40)
    @JvmField val provider41: c_2<*> = u_2.g(this, 41)
    @JvmField val provider42: c_2<*> = u_2.g(this, 42)
    @JvmField val provider44: c_2<*> = u_2.g(this, 44)
    @JvmField val provider43: c_2<*> = u_2.g(this, 43)
    @JvmField val provider45: c_2<*> = u_2.g(this, 45)
    @JvmField val provider47: c_2<*> = u_2.g(this, 47)
    @JvmField val provider46: c_2<*> = u_2.g(this, 46)
    @JvmField val provider49: c_2<*> = u_2.g(this, 49)
    @JvmField val provider48: c_2<*> = u_2.g(this, 48)
    @JvmField val provider50: c_2<*> = u_2.g(this, 50)
    @JvmField val provider51: c_2<*> = u_2.g(this, 51)
    @JvmField val provider52: c_2<*> = u_2.g(this, 52)
    @JvmField val provider54: c_2<*> = u_2.g(this, 54)
    @JvmField val provider53: c_2<*> = u_2.g(this, 53)
    @JvmField val provider55: c_2<*> = u_2.g(this, 55)

    companion object {
        @JvmStatic
        fun createRetrofitClient(component: AppComponent): Retrofit {
            val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
            val gson = component.gsonProvider.get() as Gson
            return Retrofit
                .Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(ResponseCallAdapterFactory())
                .baseUrl("https://api.example/")
                .build()
        }

        @JvmStatic
        fun provideSpoCancelledRepository(component: AppComponent): SPOCancelledRepository {
            val db = component.databaseProvider.get() as DatabaseInstance
            val spoCancelledDao = db.spoCancelledDao
            Ib.d_2.v(spoCancelledDao)
            return SPOCancelledRepository(spoCancelledDao)
        }
    }
}
