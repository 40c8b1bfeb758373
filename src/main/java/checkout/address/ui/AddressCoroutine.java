/*
 * Runs one of four coroutine bodies against an AddressViewModel, chosen by variant: reconciling an
 * address rule list, announcing an inserted or updated billing address, or applying geo-blocking
 * countries. create makes a fresh instance that holds the call's argument in input, and invoke
 * chains create with invokeSuspend, so input is set before a body reads it. The two rule branches
 * rebuild rule lists with AddressRuleUiModel.copy$default and publish them into the owner's
 * uiState through a compare-and-set loop. The address branches post an event on the owner's
 * eventChannel instead. No body suspends, so each one finishes and returns Unit in a single call.
 */
package checkout.address.ui;

import app.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import app.immutable.ArrayListsKt;
import app.immutable.CollectionUtils;
import app.immutable.EmptyLists;
import app.immutable.ListUtils;
import app.locale.CountrySettings;
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel;
import com.lcw.feature.checkout.domain.model.address.AddressUiModel;
import com.lcw.feature.checkout.domain.model.address.CountryAddressRule;
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryAddressRule;
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryUiModel;
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.feature.checkout.domain.model.address.RadioOptionUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.text.StringReplacer;

import kotlin.Unit;

import coroutines.flow.StateFlowImpl;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class AddressCoroutine extends LambdaBase implements Function2<Object, Object, Object> {

  /**
   * Selects the body to run; 0, 1 and 2 are handled explicitly, and every other value takes the
   * geo-blocking branch in create, invoke and invokeSuspend.
   */
  public final int variant;

  /**
   * View model whose uiState, eventChannel, address and helpers the bodies read or update; every
   * instance made by create shares it.
   */
  public final AddressViewModel owner;

  /**
   * Argument of the current call; the constructor leaves it null, and create fills it before
   * invokeSuspend casts it to the variant's type.
   */
  public Object input;

  public AddressCoroutine(int i, AddressViewModel addressViewModel, Continuation continuation) {
    super(2, continuation);
    this.variant = i;
    this.owner = addressViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Returns a new instance on each call so repeated invocations never share input; the default
    // case always fixes the variant to 3.
    switch (this.variant) {
      case 0:
        AddressCoroutine ruleCoroutine =
            new AddressCoroutine(0, this.owner, continuation);
        ruleCoroutine.input = obj;
        return ruleCoroutine;
      case 1:
        AddressCoroutine insertCoroutine =
            new AddressCoroutine(1, this.owner, continuation);
        insertCoroutine.input = obj;
        return insertCoroutine;
      case 2:
        AddressCoroutine updateCoroutine =
            new AddressCoroutine(2, this.owner, continuation);
        updateCoroutine.input = obj;
        return updateCoroutine;
      default:
        AddressCoroutine geoCoroutine =
            new AddressCoroutine(3, this.owner, continuation);
        geoCoroutine.input = obj;
        return geoCoroutine;
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Casts the first argument to the type the variant expects, so a mismatch throws
    // ClassCastException; it then runs a fresh instance with Unit as the resumed value.
    switch (this.variant) {
      case 0:
        return ((AddressCoroutine)
                create((CountryAddressRule) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
      case 1:
        return ((AddressCoroutine)
                create((AddressUiModel) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
      case 2:
        return ((AddressCoroutine)
                create((AddressUiModel) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
      default:
        return ((AddressCoroutine)
                create((GeoBlockingCountryAddressRule) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (this.variant) {
      case 0:
        CountryAddressRule countryAddressRule =
            (CountryAddressRule) this.input;
        // throwOnFailure rethrows when the resumed value is a failed Result; Unit passes through
        // unchanged.
        ResultKt.throwOnFailure(obj);
        ArrayList list = countryAddressRule.addressRuleList;
        Iterator it = list.iterator();
        // Linear search that leaves the first rule with entryType 6 in obj, or null when there is
        // none; later rules of that kind are not considered for the flag.
        while (true) {
          if (it.hasNext()) {
            obj = it.next();
            if (((AddressRuleUiModel)
                    obj).entryType
                != 6) {
              continue;
            }
          } else {
            obj = null;
          }
          break;
        }
        AddressRuleUiModel radioRule =
            (AddressRuleUiModel) obj;
        LocationEntityUiModel selectedLocation;
        Long selectedLocationId =
            radioRule != null && (selectedLocation = radioRule.selected) != null
                ? Long.valueOf(selectedLocation.id)
                : null;
        // Example: if the radio rule's selected location has id 221, the flag is true; a missing
        // radio rule, a missing selection or any other id gives false.
        boolean isSpecialLocation =
            selectedLocationId != null && selectedLocationId.longValue() == 221;
        // The result keeps exactly one entry per input rule, in the same order as the input.
        ArrayList updatedRuleList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
          AddressRuleUiModel rule =
              (AddressRuleUiModel) it2.next();
          List groupedTypes =
              ArrayListsKt.asList(
                  new Integer[] {
                    120, 121, 122
                  });
          int ruleType =
              rule.type;
          LocationEntityUiModel locationEntityUiModel = rule.selected;
          AddressRuleUiModel updatedRule = rule;
          // Rules of type 120, 121 or 122 keep their selection and get a true flag only when the
          // special location is chosen; otherwise the selection is cleared and the flag is false.
          if (groupedTypes.contains(ruleType)) {
            updatedRule =
                AddressRuleUiModel.copy$default(
                    rule,
                    null,
                    null,
                    null,
                    null,
                    isSpecialLocation ? locationEntityUiModel : null,
                    isSpecialLocation,
                    24117247);
          } else {
            // Only radio rules (entryType 6) are rebuilt here; every other rule is added
            // unchanged.
            int entryType = rule.entryType;
            if (entryType == 6) {
              // A radio rule without a selection defaults to its first option.
              if (locationEntityUiModel == null) {
                // The default location carries only the first option's id and title; a radio rule
                // with no options keeps a null selection.
                RadioOptionUiModel firstOption =
                    (RadioOptionUiModel) ListUtils.firstOrNull(rule.radioOptions);
                if (firstOption != null) {
                  locationEntityUiModel =
                      new LocationEntityUiModel(
                          0L,
                          firstOption.id,
                          firstOption.title,
                          null,
                          0.0d,
                          0.0d,
                          false,
                          null,
                          null,
                          null,
                          null,
                          2041);
                } else {
                  locationEntityUiModel = null;
                }
              }

              // Radio rules are always copied with the flag false, whether the selection was
              // already present or has just been defaulted.
              updatedRule =
                  AddressRuleUiModel.copy$default(
                      rule,
                      null,
                      null,
                      null,
                      null,
                      locationEntityUiModel,
                      false,
                      32505855);
            }
          }
          updatedRuleList.add(updatedRule);
        }
        AddressViewModel viewModel = this.owner;
        // The new state is rebuilt from the freshly read value on every attempt, so a change made
        // between the read and the set forces a retry instead of being overwritten.
        StateFlowImpl stateFlow = viewModel.uiState;
        Object currentState;
        // Retry until the state update is applied atomically.
        while (!stateFlow.compareAndSet(
            currentState = stateFlow.getValue(),
            UiState.copy$default(
                (UiState)
                    currentState,
                null,
                null,
                updatedRuleList,
                false,
                false,
                27))) {}
        // Returns without suspending; the rule list is now visible in uiState.
        return Unit.INSTANCE;
      case 1:
        AddressUiModel insertedAddress = (AddressUiModel) this.input;
        ResultKt.throwOnFailure(obj);
        // trySend does not suspend, and its result is not inspected, so an event the channel
        // refuses is dropped silently.
        this.owner.eventChannel.trySend(
            new OnBillingAddressInsert(insertedAddress));
        return Unit.INSTANCE;
      case 2:
        AddressUiModel updatedAddress = (AddressUiModel) this.input;
        ResultKt.throwOnFailure(obj);
        this.owner.eventChannel.trySend(
            new OnBillingAddressUpdate(updatedAddress));
        return Unit.INSTANCE;
      default:
        GeoBlockingCountryAddressRule geoBlockingCountryAddressRule =
            (GeoBlockingCountryAddressRule) this.input;
        ResultKt.throwOnFailure(obj);
        ArrayList countries = geoBlockingCountryAddressRule.countries;
        AddressUiModel currentAddress = this.owner.address;
        Iterator it3 = countries.iterator();
        // First pass selects the country whose id equals the address's geoCountryId.
        while (true) {
          if (it3.hasNext()) {
            obj = it3.next();
            if (((GeoBlockingCountryUiModel)
                    obj).countryId
                != currentAddress.geoCountryId) {
              continue;
            }
          } else {
            obj = null;
          }
          break;
        }
        GeoBlockingCountryUiModel selectedCountry =
            (GeoBlockingCountryUiModel) obj;
        // Fall back to the current country when the address has no matching one.
        if (selectedCountry == null) {
          AddressViewModel countryViewModel = this.owner;
          // Second pass compares against the current country id from the country settings;
          // selectedCountry stays null if neither pass finds a match.
          Object countrySettings = countryViewModel.countryHelper;
          Iterator it4 = countries.iterator();
          while (true) {
            if (it4.hasNext()) {
              obj = it4.next();
              if (((GeoBlockingCountryUiModel)
                      obj).countryId
                  != ((CountrySettings) countrySettings)
                      .getCurrentCountryId2()) {
                continue;
              }
            } else {
              obj = null;
            }
            break;
          }
          selectedCountry =
              (GeoBlockingCountryUiModel) obj;
        }
        Iterator it5 = countries.iterator();
        while (true) {
          if (it5.hasNext()) {
            Object next = it5.next();
            GeoBlockingCountryUiModel country =
                (GeoBlockingCountryUiModel) next;
            // When the address has no phone number, the current user's area code is matched
            // instead of the address's own; the first country whose area code matches under
            // matchesNormalized wins.
            if (currentAddress.phoneNumber.length() == 0
                ? Boolean.valueOf(
                        StringReplacer.matchesNormalized(
                            this.owner.authManager.getCurrentUser().phoneAreaCode,
                            country.phoneAreaCode,
                            false))
                    .booleanValue()
                : Boolean.valueOf(
                        StringReplacer.matchesNormalized(
                            currentAddress.phoneAreaCode,
                            country.phoneAreaCode,
                            false))
                    .booleanValue()) {
              obj = next;
              break;
            }
          } else {
            obj = null;
            break;
          }
        }
        GeoBlockingCountryUiModel phoneCountry =
            (GeoBlockingCountryUiModel) obj;
        List addressRules;
        // With no selected country, or a selected country without rules, the state receives an
        // empty rule list.
        if (selectedCountry == null || (addressRules = selectedCountry.addressRules) == null) {
          addressRules = EmptyLists.EMPTY;
        } else {
          ArrayList updatedRules = new ArrayList(CollectionUtils.sizeOrDefault(addressRules, 10));
          Iterator it6 = addressRules.iterator();
          while (it6.hasNext()) {
            AddressRuleUiModel geoRule =
                (AddressRuleUiModel) it6.next();
            // Only type 104 rules change, and each phone field falls back separately; for example,
            // a phone country with an area code but a null regex gives its own area code and the
            // selected country's regex.
            if (geoRule.type == 104) {
              geoRule =
                  AddressRuleUiModel.copy$default(
                      geoRule,
                      phoneCountry != null && phoneCountry.phoneAreaCode != null
                          ? phoneCountry.phoneAreaCode
                          : selectedCountry.phoneAreaCode,
                      phoneCountry != null && phoneCountry.patternFormat != null
                          ? phoneCountry.patternFormat
                          : selectedCountry.patternFormat,
                      phoneCountry != null && phoneCountry.phoneRegex != null
                          ? phoneCountry.phoneRegex
                          : selectedCountry.phoneRegex,
                      null,
                      null,
                      false,
                      31325439);
            }
            updatedRules.add(geoRule);
          }
          addressRules = updatedRules;
        }
        List geoRules = addressRules;
        AddressViewModel geoViewModel = this.owner;
        // The full country list, the chosen country (possibly null) and the rebuilt rules are
        // published together in one compare-and-set swap.
        StateFlowImpl geoStateFlow = geoViewModel.uiState;
        Object currentGeoState;
        // Retry until the state update is applied atomically.
        while (!geoStateFlow.compareAndSet(
            currentGeoState = geoStateFlow.getValue(),
            UiState.copy$default(
                (UiState)
                    currentGeoState,
                geoBlockingCountryAddressRule.countries,
                selectedCountry,
                geoRules,
                false,
                false,
                24))) {}
        return Unit.INSTANCE;
    }
  }
}
