/*
 * Continuation passed to ProductDetailMapper.mapProductDetail: invokeSuspend records the value it
 * resumes with in result, sets the top bit of resultMask and calls mapProductDetail again with
 * this object, which gives that method access to the public fields kept here.
 */
package app.product.detail;

import android.os.Parcelable;

import app.coroutines.internal.CoroutineContinuation;

import com.lcw.feature.product.domain.model.product.PriceUiModel;
import com.lcw.feature.product.domain.model.product.SizesUiModel;

import java.util.HashMap;
import java.util.List;

import product.dto.ProductDetailDto;

public final class ProductContinuation extends CoroutineContinuation {
    public String percentText;
    public Object responseState;
    public Object stateT;
    public String discountText;
    public Object stateU;
    public HashMap propertiesMap;
    public List sizesList;
    public String optionIdText;
    public Object optionsState;
    public Object stateW;
    public Object stateX;
    public String genderText;
    public boolean isAddedFlag;
    public boolean isNewFlag;
    public boolean isInstallmentFlag;
    public boolean is3dFlag;
    public boolean isRestrictedFlag;
    public String titleText;
    public boolean isReturnableFlag;
    public String healthyUrl;
    public long cachedAt;
    public long createdAt;
    public long updatedAt;
    public long expiresAt;
    public String deliveryText;
    public Parcelable parcelable;
    public Object groupState;
    public Object brandState;
    public SizesUiModel sizeItem;
    public Object modelState;
    public Object picturesState;
    public boolean hasCampaignFlag;
    public String shareUrlText;
    public String encodedShareText;
    public Object priceState;
    public String fabricText;
    public Object codeState;
    public boolean hasSizeCampaignFlag;
    public int index1;
    public boolean isBodySizeFlag;
    public String materialText;
    public List optionList;
    public int index2;
    public boolean isMixFlag;
    public int index3;
    public PriceUiModel priceModel;
    public boolean isFavouriteFlag;
    public int index4;
    public List pictureList;
    public int index5;
    public String modelCodeText;
    public int index6;
    public boolean isBrandStockFlag;
    public boolean isOutletFlag;
    public int index7;
    public String crossBorderText;
    public int index8;
    public HashMap optionsMap;
    public int index9;
    public String cargoText;
    public double ratioA;
    public double ratioB;
    public String productCode;
    public Object productState;
    public String returnText;
    public String modelTitleText;
    public Object result;
    public int resultMask;
    public ProductDetailDto product;
    /**
     * Set once in the constructor; invokeSuspend always calls back into this mapper.
     */
    public final ProductDetailMapper owner;

    /**
     * The parent continuation goes to CoroutineContinuation; owner is the only field set here, and
     * every other field keeps its Java default (null, 0, false or 0.0) until written elsewhere.
     */
    public ProductContinuation(ProductDetailMapper mapper, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only bit 31 and keeps the low bits: a resultMask of 3
        // becomes 0x80000003, which is -2147483645.
        this.resultMask |= Integer.MIN_VALUE;
        // mapProductDetail gets a null first argument and this continuation on every resume; its
        // return value is passed straight back.
        return this.owner.mapProductDetail(null, this);
    }
}
