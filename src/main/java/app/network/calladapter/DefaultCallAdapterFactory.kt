package app.network.calladapter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Lets services return RxJava's Single and Completable: the call runs when subscribed, on the
 * subscriber's thread, and an unsuccessful response fails with HttpException. Call and suspend
 * functions are left to Retrofit's own adapters.
 */
class DefaultCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        when (getRawType(returnType)) {
            Completable::class.java -> CompletableAdapter
            Single::class.java -> SingleAdapter<Any>(getParameterUpperBound(0, returnType as ParameterizedType))
            else -> null
        }

    private object CompletableAdapter : CallAdapter<Any, Completable> {
        override fun responseType(): Type = Void::class.java
        override fun adapt(call: Call<Any>): Completable = Completable.fromAction { execute(call) }
    }

    private class SingleAdapter<T : Any>(private val type: Type) : CallAdapter<T, Single<T>> {
        override fun responseType(): Type = type
        override fun adapt(call: Call<T>): Single<T> = Single.fromCallable {
            execute(call) ?: throw NullPointerException("Response body of ${call.request().url} was null")
        }
    }

    companion object {
        @JvmStatic
        fun create(): DefaultCallAdapterFactory = DefaultCallAdapterFactory()

        // Each subscription runs its own copy of the call, so a Single can be subscribed again.
        private fun <T> execute(call: Call<T>): T? {
            val response = call.clone().execute()
            if (!response.isSuccessful) throw HttpException(response)
            return response.body()
        }
    }
}
