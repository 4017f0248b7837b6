package app.measurement

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so SearchInput() sets nothing. Fields typed
 * Optional<T?> can also hold an explicit null, which is a different value from Absent. Fields with
 * non-null types, such as query and rollUpFamilySize, hold either a value or Absent, never null.
 */
data class SearchInput(
	val query: Optional<String> = Optional.Absent,
	val availability: Optional<AvailabilityInput?> = Optional.Absent,
	val sort: Optional<SearchSortInput?> = Optional.Absent,
	val filters: Optional<List<CategoryFilterInput?>?> = Optional.Absent,
	val filterRanges: Optional<List<RangeFilterInput?>?> = Optional.Absent,
	val filterDeliverTime: Optional<DeliverTimeFilterInput?> = Optional.Absent,
	val restrictions: Optional<List<CategoryFilterInput?>?> = Optional.Absent,
	val restrictionRanges: Optional<List<RangeFilterInput?>?> = Optional.Absent,
	val restrictionDeliverTime: Optional<DeliverTimeFilterInput?> = Optional.Absent,
	val partyIds: Optional<List<Int>?> = Optional.Absent,
	val productSerieIds: Optional<List<Int>?> = Optional.Absent,
	val retailActionIds: Optional<List<Int>?> = Optional.Absent,
	val sellerIds: Optional<List<Int>?> = Optional.Absent,
	val first: Optional<Int?> = Optional.Absent,
	val after: Optional<String?> = Optional.Absent,
	val enableNavigation: Optional<Boolean> = Optional.Absent,
	val enableQueryInterpretation: Optional<Boolean> = Optional.Absent,
	val enableCyleLio: Optional<Boolean> = Optional.Absent,
	val rollUpByFamily: Optional<Boolean> = Optional.Absent,
	val rollUpFamilySize: Optional<Int> = Optional.Absent,
	val enableSponsoredProducts: Optional<Boolean?> = Optional.Absent,
	val clientIdentifier: Optional<String?> = Optional.Absent,
	val viewMode: Optional<String?> = Optional.Absent,
	val deviceType: Optional<String?> = Optional.Absent,
	val enableMerchandisingRedirect: Optional<Boolean> = Optional.Absent,
)
