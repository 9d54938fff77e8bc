package bills

/**
 * A bill use case with no work of its own: the component hands five to [BillsInteractors], and
 * nothing calls them.
 */
class EmptyBillUseCase
