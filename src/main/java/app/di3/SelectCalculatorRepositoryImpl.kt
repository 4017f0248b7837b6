/*
 * Fetches the calculator on each call and maps it to a SelectCalculator, turning network and HTTP
 * failures into a null result.
 */
package app.di3

import logging.Logger
import app.select.calculator.SelectCalculator
import app.select.calculator.SuspendingLoader
import java.io.IOException
import retrofit2.HttpException

class SelectCalculatorRepositoryImpl(
	private val selectCalculatorService: SelectCalculatorService
) : SuspendingLoader {

	override suspend fun load(): SelectCalculator? {
		var result: SelectCalculator? = null

		// IOException covers transport failures and HttpException non-2xx responses; both are
		// logged and leave result null, while any other exception propagates to the caller.
		try {
			val selectCalculatorResponse = selectCalculatorService.getCalculator()
			result = selectCalculatorResponse.toUiModel()
		} catch (error: IOException) {
			Logger.instance.logError(error, "Unable to load  SelectCalculator")
		} catch (error: HttpException) {
			Logger.instance.logError(error, "Unable to load  SelectCalculator")
		}

		return result
	}
}
