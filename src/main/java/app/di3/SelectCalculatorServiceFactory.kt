/*
 * Creates the SelectCalculatorService implementation from the given Retrofit, with the type
 * inferred from the return type.
 */
package app.di3

import retrofit2.Retrofit
import retrofit2.create

abstract class SelectCalculatorServiceFactory {

	companion object {

		fun createService(retrofit: Retrofit): SelectCalculatorService {
			return retrofit.create()
		}
	}
}
