package menu

import app.mapper2.ModelMapper
import app.mapper2.ResponseMapper
import app.support2.CompositeHelper
import repository.HomeMappers

/**
 * The mappers a super app menu's answer is mapped with (app.remote.SuspendCallTask case 2): the
 * home mapper on the repository's category mapper, the ResponseMapper form whose
 * toSuperAppMenuUiModel maps the menu's categories; the pinned products mapper keeps no state.
 */
val SuperAppMenuRepository.mappers: HomeMappers
    get() = HomeMappers(ResponseMapper(ModelMapper(), mapper), CompositeHelper(0))
