/*
 * Holds the input arguments for a search request. Each argument is wrapped in Apollo's Optional,
 * so a field left at its default of Optional.Absent can be told apart from one that is explicitly
 * set. Because it is a data class, two inputs with equal fields compare equal, and copy() can
 * derive a variant input.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

/**
 * Fields typed Optional<T?>, such as query or after, may hold Optional.Present(null). Fields typed
 * Optional<T>, such as sort or first, can only be absent or hold a non-null value. For example,
 * SearchInput(query = Optional.Present("x"), first = Optional.Present(20)) sets two fields and
 * leaves the other twenty-five absent.
 */
data class SearchInput(
	val query: Optional<String?> = Optional.Absent,
	val availability: Optional<SearchResultAvailability> = Optional.Absent,
	val sort: Optional<SearchResultSort> = Optional.Absent,
	val filters: Optional<List<String>?> = Optional.Absent,
	val filterRanges: Optional<List<String>?> = Optional.Absent,
	val filterDeliverTime: Optional<List<SearchResultsDeliveryTime>?> = Optional.Absent,
	val restrictions: Optional<List<String>?> = Optional.Absent,
	val restrictionRanges: Optional<List<String>?> = Optional.Absent,
	val restrictionDeliverTime: Optional<List<SearchResultsDeliveryTime>?> = Optional.Absent,
	val partyIds: Optional<List<String>?> = Optional.Absent,
	val productSerieIds: Optional<List<String>?> = Optional.Absent,
	val retailActionIds: Optional<List<String>?> = Optional.Absent,
	val sellerIds: Optional<List<String>?> = Optional.Absent,
	val first: Optional<Int> = Optional.Absent,
	val after: Optional<Int?> = Optional.Absent,
	val enableNavigation: Optional<Boolean?> = Optional.Absent,
	val enableQueryInterpretation: Optional<Boolean?> = Optional.Absent,
	val enableCyleLio: Optional<Boolean?> = Optional.Absent,
	val rollUpByFamily: Optional<Boolean?> = Optional.Absent,
	val rollUpFamilySize: Optional<Int?> = Optional.Absent,
	val enableSponsoredProducts: Optional<Boolean?> = Optional.Absent,
	val clientIdentifier: Optional<String?> = Optional.Absent,
	val viewMode: Optional<SearchResultViewMode> = Optional.Absent,
	val deviceType: Optional<SearchResultDeviceType> = Optional.Absent,
	val enableMerchandisingRedirect: Optional<Boolean?> = Optional.Absent,
)
