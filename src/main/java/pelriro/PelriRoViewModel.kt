/*
 * Runs a step-by-step style questionnaire. It loads the opening questions, tracks the current
 * index and the answered, pending and remaining counts in one StateFlow, and submits answers to
 * fetch further questions one at a time. The private mutable `questions` list is the working copy,
 * and every handler copies it into the state with toList() after changing it. One-shot effects go
 * through a buffered channel that `events` turns into the screen's contract events. OnStart (or
 * FetchPelriRoQuestions) has to run first: until it does the list is empty, so the handlers that
 * index into it return without doing anything.
 */
package pelriro

import androidx.lifecycle.viewModelScope
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.belrator.android.R
import app.config2.ConfigRepository
import app.pelriro.usecase.PelriRoUseCases
import app.locale.LocalizedStrings
import app.checkoutstate.CheckoutSavedState
import ui.loading.LoadingViewModel
import app.common.handleResult
import loading.LoadingType
import app.core.ResourceProvider
import state.LoadingState
import resource.LoadingResource
import api.ApiResult
import api.SuccessResult
import app.checkout.flow.CheckoutLambda
import app.checkout.orderlist.PreCheckoutUiMapper
import com.lcw.feature.precheckout.domain.model.pelriRo.StyleQuestionsByShopperProfileUiModel
import pelriro.model.QuestionsResponse
import pelriro.model.StyleQuestionsByShopperProfileResponse
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PelriRoViewModel(
    private val useCases: PelriRoUseCases,
    private val configManager: ConfigRepository,
    private val tempStore: CheckoutSavedState,
    private val stringResourceManager: LocalizedStrings,
    resourceProvider: ResourceProvider
) : LoadingViewModel() {
    // ── ViewState ──────────────────────────────────────────────────────────────
    private val _viewState = MutableStateFlow(
        PelriRoViewState(
            emptyList(), 0, null, null, 0, 0, 0, null, null, null,
            resourceProvider.strings.getString(R.string.elsiva)
        )
    )
    val viewState: StateFlow<PelriRoViewState> = _viewState.asStateFlow()

    // ── One-shot Effects ───────────────────────────────────────────────────────
    private val _effects = Channel<Effect>(Channel.BUFFERED)
    val effects: Flow<Effect> = _effects.receiveAsFlow()

    // ── The screen's contract (PelriRoFragment and its effect collector) ───────
    /** The state under the name the screen reads it by. */
    val state: StateFlow<PelriRoViewState> get() = viewState

    /** The effects as the screen's events: a scroll with the progress, the results, the year picker, the close. */
    val events: Flow<PelriRoContract.Event> = effects.mapNotNull { effect ->
        val current = _viewState.value
        // questionsCompleted is true only when remainingCount is 0; for example, remainingCount 3
        // and currentIndex 1 give a scroll to position 1 with questionsCompleted false.
        when (effect) {
            is ScrollToTop, is ScrollToLatest -> PelriRoContract.Event.ScrollRecyclerView(
                questionsCompleted = current.remainingCount == 0,
                remainingQuestionCount = current.remainingCount,
                currentScrollPosition = current.currentIndex,
                progressEmpty = current.pendingCount,
                progressFilled = current.answeredCount,
            )
            is NavigateToResult -> PelriRoContract.Event.NavigateToResults
            is ShowYearPickerDialog -> PelriRoContract.Event.OpenPickerDialog
            is CloseScreen -> PelriRoContract.Event.NavigateToLanding
            else -> null
        }
    }

    /** The screen's actions, handed on as the view model's own: load, a picked year. */
    fun setAction(action: PelriRoContract.Action) {
        // SelectYear goes through OnDateSelected with its default questionIndex of 2.
        when (action) {
            PelriRoContract.Action.FetchPelriRoQuestions -> handleAction(OnStart)
            is PelriRoContract.Action.SelectYear -> handleAction(OnDateSelected(year = action.year))
        }
    }

    // ── The question load's handler (CheckoutLambda kind 19) ──────────────────
    /** The state, the effect channel and the answered questions, under the names the handler reads them by. */
    val uiState: MutableStateFlow<PelriRoViewState> get() = _viewState
    val effectChannel: Channel<Effect> get() = _effects
    val questionHistory: MutableList<PelriRoQuestionUiModel> get() = questions

    /** The loader's state as a loaded resource tells it. */
    fun setResource(resource: LoadingResource) = setLoadingState(LoadingState(resource.isLoading))

    // ── The questions' answers ─────────────────────────────────────────────────
    private val questionMapper = PreCheckoutUiMapper(stringResourceManager)

    /** The questions asked first (answered here before any is sent): the list starts again at the first, for the profile. */
    private fun showQuestions(result: ApiResult) {
        setLoadingState(LoadingState(false))
        // A failed result, or one whose args are not a QuestionsResponse, leaves both the list and
        // the state unchanged.
        val data = questionMapper.mapQuestions((result as? SuccessResult)?.args as? QuestionsResponse ?: return)
        questions = ArrayList(data.questions)
        previousQuestions.clear()
        _viewState.update {
            it.copy(
                questions = questions.toList(), remainingCount = data.order, pendingCount = data.order, answeredCount = 1,
                currentIndex = 0, totalQuestionCount = data.totalCount, profile = profile, profileName = profile?.name,
            )
        }
    }

    /** The question that an answer brings (CheckoutLambda kind 19 adds it), and how many remain after it. */
    private suspend fun showNextQuestion(result: ApiResult) {
        val data = ((result as? SuccessResult)?.args as? StyleQuestionsByShopperProfileResponse)?.result ?: return
        _viewState.update { it.copy(remainingCount = data.nbOfRemainingQuestions) }
        CheckoutLambda(this, null, 19).invoke(StyleQuestionsByShopperProfileUiModel(questionMapper.mapQuestions(data)))
    }

    // ── Internal question list state ───────────────────────────────────────────
    private val previousQuestions = ArrayList<PelriRoQuestionUiModel>()
    private var questions = ArrayList<PelriRoQuestionUiModel>()
    /**
     * useCases.profile is read only once, on first access from showQuestions or OnDateSelected;
     * later changes to it are not seen here.
     */
    val profile: ProfileUiModel? by lazy { useCases.profile }

    // Joins the texts of the options whose preference matches the given state
    private fun joinOptions(options: ArrayList<BaseQuestionOptionUiModel>, likeState: LikeState): String =
        options.filter { it.pref == likeState.value }.joinToString(", ") { it.text }

    // ── Public entry point ─────────────────────────────────────────────────────
    fun fetchRecommendations(bannerUrl: String) {
        setLoadingState(LoadingState(true))
        val flow = loadSuspend(LoadingType.Default) { useCases.startPelriRo(bannerUrl) }
        handleResult({ setLoadingState(LoadingState(false)) }, flow).launchIn(viewModelScope)
    }

    // ── Question replacement ───────────────────────────────────────────────────
    fun replaceQuestion(question: PelriRoQuestionUiModel) {
        val index = questions.indexOfFirst { it.id == question.id }
        if (index == -1) return

        // Whether this is the last question is taken from remainingCount as it stands before the
        // update.
        val isLastQuestion = _viewState.value.remainingCount == 0
        // Example: at index 0, prefs [null, "0", "2"] become ["1", "1", "2"]; at index 3 they stay
        // the same.
        val prefList = question.prefList.map { opt ->
            val pref = when (index) {
                // Questions 2..5 keep their preference,
                // the others turn an empty or "0" preference into "1"
                2, 3, 4, 5 -> opt.pref
                else -> if (opt.pref.isNullOrEmpty()) "1" else if (opt.pref == "0") "1" else opt.pref
            }
            opt.copy(pref = pref)
        }

        val updated = question.copy(
            prefList = ArrayList(prefList),
            isAnswered = true,
            isLastQuestion = isLastQuestion
        )
        questions[index] = updated
        _viewState.update {
            it.copy(questions = questions.toList())
        }
    }

    // ── UI Action handler ──────────────────────────────────────────────────────
    fun handleAction(action: UiEvent) {
        when (action) {
            is OnStart -> {
                setLoadingState(LoadingState(true))
                viewModelScope.launch { showQuestions(useCases.loadQuestions()) }
            }

            is OnQuestionSelected -> {
                // Every question except the selected one is marked answered, which reopens the
                // selected one; for example, selecting 1 of 4 gives answeredCount 3.
                val selectedIndex = action.position
                val list = questions.mapIndexed { index, question ->
                    question.copy(isAnswered = index != selectedIndex)
                }
                questions = ArrayList(list)
                _viewState.update {
                    it.copy(
                        questions = list,
                        answeredCount = list.count { q -> q.isAnswered },
                        pendingCount = _viewState.value.remainingCount,
                        currentIndex = selectedIndex
                    )
                }
            }

            is OnContinueClicked -> {
                // replaceQuestion marks the current question answered and normalizes its prefs
                // before any branch runs; it does not change currentIndex.
                val currentIndex = _viewState.value.currentIndex
                val question = questions.getOrNull(currentIndex) ?: return
                replaceQuestion(question)
                // Positions 0 and 1 advance locally without a request; moving from 0 sets
                // answeredCount 2 and pendingCount one below remainingCount.
                if (_viewState.value.currentIndex < 2) {
                    val nextIndex = currentIndex + 1
                    val nextQuestion = questions.getOrNull(nextIndex)
                    if (nextQuestion != null) {
                        // The next question is reopened so it can be edited.
                        questions[nextIndex] = nextQuestion.copy(isAnswered = false)
                        _viewState.update {
                            it.copy(
                                questions = questions.toList(),
                                answeredCount = currentIndex + 2,
                                pendingCount = _viewState.value.remainingCount - 1,
                                currentIndex = nextIndex
                            )
                        }
                        viewModelScope.launch { _effects.send(ScrollToTop.INSTANCE) }
                        return
                    }
                    // With no next question in the list, the answer is saved and the index does
                    // not move.
                    viewModelScope.launch { useCases.saveAnswer(question) }
                    return
                }
                // From position 2 on, the answer is submitted and showNextQuestion adds what comes
                // back; position 6 submits even when nothing remains.
                if (_viewState.value.remainingCount > 0 || currentIndex == 6) {
                    setLoadingState(LoadingState(true))
                    val flow = loadSuspend(LoadingType.Default) { useCases.submitAnswer(question) }.onEach(::showNextQuestion)
                    handleResult({ setLoadingState(LoadingState(false)) }, flow).launchIn(viewModelScope)
                    return
                }
                // With nothing remaining, the current question is only flagged as the last one.
                questions[currentIndex] = questions[currentIndex].copy(isAnswered = true, isLastQuestion = true)
                _viewState.update { it.copy(questions = questions.toList()) }
            }

            is NavigateBack -> {
                // trySend does not suspend; if the buffer is full, the close effect is not
                // delivered.
                if (_viewState.value.currentIndex == 0) {
                    _effects.trySend(CloseScreen)
                    return
                }
                // Going back from position 1 reloads the opening questions, which resets the state
                // to index 0.
                if (_viewState.value.currentIndex == 1) {
                    setLoadingState(LoadingState(true))
                    viewModelScope.launch { showQuestions(useCases.loadQuestions()) }
                    return
                }
                val currentIndex = _viewState.value.currentIndex
                if (currentIndex > 0 && questions.isNotEmpty()) {
                    // The newest question is dropped from both lists, and the one before it is
                    // reopened as the current question.
                    questions.removeLastOrNull()
                    previousQuestions.removeLastOrNull()
                    val previousIndex = (currentIndex - 1).coerceAtLeast(0)
                    val list = ArrayList(questions)
                    if (list.isNotEmpty()) {
                        list[list.lastIndex] = list.last().copy(isAnswered = false, isLastQuestion = false)
                    }
                    // Example: index 4 with remainingCount 2 becomes index 3 with remainingCount 3
                    // and pendingCount 3.
                    _viewState.update {
                        it.copy(
                            questions = list,
                            remainingCount = _viewState.value.remainingCount + 1,
                            answeredCount = list.count { q -> q.isAnswered },
                            pendingCount = _viewState.value.remainingCount + 1,
                            currentIndex = previousIndex
                        )
                    }
                    _effects.trySend(ScrollToTop.INSTANCE)
                }
            }

            is OnResultClicked -> {
                // The profile set by showQuestions is required; without it nothing happens. It is
                // stored under "DS_PROFILE" before the effect is sent.
                val profile = _viewState.value.profile ?: return
                val bannerUrl = _viewState.value.bannerUrl ?: ""
                tempStore.data["DS_PROFILE"] = profile
                viewModelScope.launch { _effects.send(NavigateToResult(profile, bannerUrl)) }
            }

            is OnLikeDislikeClicked -> {
                // An index outside the list is ignored; only the option with the matching id
                // changes.
                val option = action.option
                val questionIndex = action.questionIndex
                val isLike = action.isLike
                val question = questions.getOrNull(questionIndex) ?: return
                val list = question.prefList.map { item ->
                    if (item.id == option.id) {
                        // Example: LIKE clicked with isLike becomes NONE, while LIKE clicked with
                        // isLike false becomes DISLIKE.
                        val current = LikeState.fromValue(item.pref)
                        // Clicking the active choice again clears it
                        val newState = when {
                            current == LikeState.LIKE && isLike -> LikeState.NONE
                            current == LikeState.DISLIKE && !isLike -> LikeState.NONE
                            isLike -> LikeState.LIKE
                            else -> LikeState.DISLIKE
                        }
                        item.copy(pref = newState.value)
                    } else {
                        item
                    }
                }
                val prefList = ArrayList(list)
                // answer lists the liked texts and dislikedAnswer the disliked ones, both rebuilt
                // from the new prefs.
                questions[questionIndex] = question.copy(
                    answer = joinOptions(prefList, LikeState.LIKE),
                    dislikedAnswer = joinOptions(prefList, LikeState.DISLIKE),
                    prefList = prefList
                )
                _viewState.update { it.copy(questions = questions.toList()) }
            }

            is OnDateSelected -> {
                val year = action.year
                // The question is located by id 3 whatever questionIndex says, and its year option
                // is the one whose pref equals the localized R.string.year text.
                val index = questions.indexOfFirst { it.id == 3L }
                if (index == -1) return
                val question = questions[index]
                val yearOption = question.prefList.firstOrNull {
                    it.pref == stringResourceManager.getString(R.string.year)
                } ?: return
                val list = question.prefList.map {
                    // Every option equal to yearOption takes the picked year as its text and is
                    // marked selected.
                    if (it == yearOption) it.copy(text = year, isSelected = true) else it
                }
                val prefList = ArrayList(list)
                // toInt throws NumberFormatException if the year is not numeric.
                val birthYear = year.toInt()
                // With no profile, weight and height are sent as empty strings.
                val weight = profile?.weight?.toString() ?: ""
                val height = profile?.height?.toString() ?: ""
                // Gender falls back to an empty string in the same way.
                val gender = profile?.gender ?: ""
                val updatedProfile = ProfileUiModel(
                    birthYear = birthYear,
                    gender = gender,
                    height = height,
                    weight = weight
                )
                // The profile update is collected without handleResult, and the local answer is
                // updated right away, whatever that call returns.
                loadSuspend(LoadingType.Default) { useCases.updateProfile(updatedProfile) }
                    .launchIn(viewModelScope)
                questions[index] = question.copy(answer = year, prefList = prefList)
                _viewState.update {
                    it.copy(questions = questions.toList(), selectedYear = year)
                }
            }

            is OnDateClickedRequested -> {
                // The preselected year is the text of the question's first option; it is null when
                // the index is out of range.
                val question = questions.getOrNull(action.questionIndex)
                val selectedYear = question?.prefList?.firstOrNull()?.text
                viewModelScope.launch {
                    _effects.send(ShowYearPickerDialog(action.questionIndex, selectedYear))
                }
            }

            is OnSingleOptionSelected -> {
                val option = action.option
                // The current question is used, not a question index from the action; options are
                // matched by equality.
                val currentIndex = _viewState.value.currentIndex
                val question = questions.getOrNull(currentIndex) ?: return
                val list = question.prefList.map { opt ->
                    val isSelected = opt == option
                    // The chosen option gets pref "1" and every other option "0".
                    opt.copy(pref = if (opt == option) "1" else "0", isSelected = isSelected)
                }
                val prefList = ArrayList(list)
                // For the question with id 2, the option's pref from before this change is kept as
                // selectedOptionValue.
                if (question.id == 2L) {
                    _viewState.update { it.copy(selectedOptionValue = option.pref) }
                }
                questions[currentIndex] = question.copy(answer = option.text, prefList = prefList)
                _viewState.update { it.copy(questions = questions.toList()) }
            }
        }
    }
}
