/*
 * Declares the calculator GET; the path resolves against the Retrofit base url.
 */
package app.di3

import com.evsazo.shop.select.SelectCalculatorResponse
import retrofit2.http.GET

interface SelectCalculatorService {

	@GET("app/v2/calculator")
	suspend fun getCalculator(): SelectCalculatorResponse
}
