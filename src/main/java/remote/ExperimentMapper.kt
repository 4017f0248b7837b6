package remote

import app.settings5.Experiment
import app.settings5.Variant
import com.evsazo.shop.experimentation.remote.ExperimentsResponse

/**
 * Turns the backend's experiments into the app's: a variant is known by its key, and the active
 * one is the variant the user is in.
 */
class ExperimentMapper {
    fun map(response: ExperimentsResponse): List<Experiment> = response.experiments.map {
        Experiment(
            key = it.key,
            variants = it.variants.map { variant -> Variant(variant.key) }.toSet(),
            activeVariant = Variant(it.active.key),
        )
    }
}
