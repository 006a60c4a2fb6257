package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

/** A payment list section's footer row: its text. */
class SectionFooterData(val text: String? = null)
