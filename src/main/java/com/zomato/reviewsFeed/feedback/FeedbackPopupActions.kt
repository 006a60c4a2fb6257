package com.zomato.reviewsFeed.feedback

/** The feedback popup's negative action (also run when there is no popup to show): the feedback page closes. */
class FeedbackNegativeActionLambda(val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}

/** The feedback popup cancelled: the user stays on the form as it is. */
class FeedbackCancelAction(val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() = Unit
}

/** The feedback popup's retry: the form goes back to its first question to be answered again. */
class FeedbackRetryAction(val fragment: FeedbackFragment) : () -> Unit {
    override fun invoke() {
        fragment.scrollToPositionLD.value = 0
    }
}
