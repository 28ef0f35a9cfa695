/*
 * Gathers several unrelated helpers behind one class: tables of Android attribute resource IDs,
 * two fifteen-entry tables of reserved analytics names and suffixes, a converter from keyset
 * primitives to monitoring info, a parser that turns a serialized AES-GCM key template into
 * parameters, and small result, class and index helpers. Every static field is final and the class
 * has no instance fields, so the methods share no changing state. The interface methods each
 * either hand off to one other object or read a single value, so any of the static instances can
 * serve as one of those interface types. Call order matters only inside the keyset builder, which
 * refuses changes once built, and between createFailure and throwOnFailure, where the second
 * unwraps what the first wraps.
 */
package app.crypto.keyset;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import ads.ServiceHolder;

import components.ComponentContainer;
import components.ComponentFactory;

import encoding.Encoder;

import internal.AesGcmKeyFormat;
import internal.AesGcmParametersBuilder;
import internal.AesGcmSerialization;
import internal.Annotations;
import internal.CaseFunction;
import internal.CaseListener;
import internal.CaseSupplier;
import internal.Component;
import internal.DefaultFactory;
import internal.DefaultProvider;
import internal.ExtensionRegistry;
import internal.KeyStatus;
import internal.KeysetEntry;
import internal.KeysetInfoEntry;
import internal.KeysetInfoHolder;
import internal.KeysetPrimitives;
import internal.MonitoringInfo;
import internal.ParametersParser;
import internal.ParseException;
import internal.ProtoSerialization;
import internal.Registrable;
import internal.SerializedParameters;
import internal.Serializer;

import intrinsics.NullChecks;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jvm.KClassImpl;

import keysets.KeysetHandles;

import measurement.FlagHolder;
import measurement.FlagRegistry;
import measurement.KeyManager;
import measurement.KeyParameters;
import measurement.MeasurementHandler;

import monitoring.KeysetBuilder;

import reflect.KClassifier;

import result.Result;

/**
 * Implements six interfaces with one set of instance methods; since no instance fields exist,
 * every instance behaves the same and differs only by identity.
 */
public class TinkUtils implements ComponentFactory, KeyManager, KeysetInfoHolder, Component, Serializer, Registrable {
    /**
     * Lists attribute resource IDs, here only the application's own attributes; if the array is
     * passed to obtainStyledAttributes, the values come back in this same order, so a caller's
     * index into the result depends on each entry's position and entries must not be moved.
     */
    public static final int[] ActionBar = {com.free.voice.translator.speak.all.languages.translator.R.attr.background,
            com.free.voice.translator.speak.all.languages.translator.R.attr.backgroundSplit,
            com.free.voice.translator.speak.all.languages.translator.R.attr.backgroundStacked,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetEnd,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetEndWithActions,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetLeft,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetRight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetStart,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetStartWithNavigation,
            com.free.voice.translator.speak.all.languages.translator.R.attr.customNavigationLayout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.displayOptions,
            com.free.voice.translator.speak.all.languages.translator.R.attr.divider,
            com.free.voice.translator.speak.all.languages.translator.R.attr.elevation,
            com.free.voice.translator.speak.all.languages.translator.R.attr.height,
            com.free.voice.translator.speak.all.languages.translator.R.attr.hideOnContentScroll,
            com.free.voice.translator.speak.all.languages.translator.R.attr.homeAsUpIndicator,
            com.free.voice.translator.speak.all.languages.translator.R.attr.homeLayout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.icon,
            com.free.voice.translator.speak.all.languages.translator.R.attr.indeterminateProgressStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.itemPadding,
            com.free.voice.translator.speak.all.languages.translator.R.attr.logo,
            com.free.voice.translator.speak.all.languages.translator.R.attr.navigationMode,
            com.free.voice.translator.speak.all.languages.translator.R.attr.popupTheme,
            com.free.voice.translator.speak.all.languages.translator.R.attr.progressBarPadding,
            com.free.voice.translator.speak.all.languages.translator.R.attr.progressBarStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.subtitle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.subtitleTextStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.title,
            com.free.voice.translator.speak.all.languages.translator.R.attr.titleTextStyle};
    /**
     * Single-entry array; index 0 of any attribute lookup made with it is the platform layout
     * gravity attribute.
     */
    public static final int[] ActionBarLayout = {android.R.attr.layout_gravity};
    /**
     * Holds one platform attribute, so a lookup made with it yields exactly one value at index 0.
     */
    public static final int[] ActionMenuItemView = {android.R.attr.minWidth};
    /**
     * Shares several attributes with the ActionBar array, such as background and height, but each
     * array keeps its own positions, so an index valid in one does not carry over to the other.
     */
    public static final int[] ActionMode = {com.free.voice.translator.speak.all.languages.translator.R.attr.background,
            com.free.voice.translator.speak.all.languages.translator.R.attr.backgroundSplit,
            com.free.voice.translator.speak.all.languages.translator.R.attr.closeItemLayout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.height,
            com.free.voice.translator.speak.all.languages.translator.R.attr.subtitleTextStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.titleTextStyle};
    /**
     * Starts with the platform layout attribute at position 0 and then lists the application's own
     * attributes, so platform and application IDs sit in one array and are read by position alike.
     */
    public static final int[] AlertDialog = {android.R.attr.layout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonIconDimen,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonPanelSideLayout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listItemLayout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listLayout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.multiChoiceItemLayout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.showTitle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.singleChoiceItemLayout};
    /**
     * Places the platform source attribute first and the application's compat source, tint and
     * tint mode after it, giving four positions 0 to 3.
     */
    public static final int[] AppCompatImageView = {android.R.attr.src,
            com.free.voice.translator.speak.all.languages.translator.R.attr.srcCompat,
            com.free.voice.translator.speak.all.languages.translator.R.attr.tint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.tintMode};
    public static final int[] AppCompatSeekBar = {android.R.attr.thumb,
            com.free.voice.translator.speak.all.languages.translator.R.attr.tickMark,
            com.free.voice.translator.speak.all.languages.translator.R.attr.tickMarkTint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.tickMarkTintMode};
    /**
     * Holds only platform attributes, seven of them, covering text appearance and the drawables on
     * each side.
     */
    public static final int[] AppCompatTextHelper = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};
    /**
     * Starts with the platform text appearance attribute, followed by the application's auto-size,
     * compat drawable, font and line-height attributes, twenty-two entries in all.
     */
    public static final int[] AppCompatTextView = {android.R.attr.textAppearance,
            com.free.voice.translator.speak.all.languages.translator.R.attr.autoSizeMaxTextSize,
            com.free.voice.translator.speak.all.languages.translator.R.attr.autoSizeMinTextSize,
            com.free.voice.translator.speak.all.languages.translator.R.attr.autoSizePresetSizes,
            com.free.voice.translator.speak.all.languages.translator.R.attr.autoSizeStepGranularity,
            com.free.voice.translator.speak.all.languages.translator.R.attr.autoSizeTextType,
            com.free.voice.translator.speak.all.languages.translator.R.attr.drawableBottomCompat,
            com.free.voice.translator.speak.all.languages.translator.R.attr.drawableEndCompat,
            com.free.voice.translator.speak.all.languages.translator.R.attr.drawableLeftCompat,
            com.free.voice.translator.speak.all.languages.translator.R.attr.drawableRightCompat,
            com.free.voice.translator.speak.all.languages.translator.R.attr.drawableStartCompat,
            com.free.voice.translator.speak.all.languages.translator.R.attr.drawableTint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.drawableTintMode,
            com.free.voice.translator.speak.all.languages.translator.R.attr.drawableTopCompat,
            com.free.voice.translator.speak.all.languages.translator.R.attr.emojiCompatEnabled,
            com.free.voice.translator.speak.all.languages.translator.R.attr.firstBaselineToTopHeight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontFamily,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontVariationSettings,
            com.free.voice.translator.speak.all.languages.translator.R.attr.lastBaselineToBottomHeight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.lineHeight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textAllCaps,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textLocale};
    /**
     * Opens with two platform window attributes and continues with the application's theme
     * attributes; with well over a hundred entries, positions are easy to shift by mistake when
     * editing.
     */
    public static final int[] AppCompatTheme = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarDivider,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarItemBackground,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarPopupTheme,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarSize,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarSplitStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarTabBarStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarTabStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarTabTextStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarTheme,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionBarWidgetTheme,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionDropDownStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionMenuTextAppearance,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionMenuTextColor,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeBackground,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeCloseButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeCloseContentDescription,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeCloseDrawable,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeCopyDrawable,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeCutDrawable,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeFindDrawable,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModePasteDrawable,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModePopupWindowStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeSelectAllDrawable,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeShareDrawable,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeSplitBackground,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeTheme,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionModeWebSearchDrawable,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionOverflowButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionOverflowMenuStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.activityChooserViewStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.alertDialogButtonGroupStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.alertDialogCenterButtons,
            com.free.voice.translator.speak.all.languages.translator.R.attr.alertDialogStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.alertDialogTheme,
            com.free.voice.translator.speak.all.languages.translator.R.attr.autoCompleteTextViewStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.borderlessButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonBarButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonBarNegativeButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonBarNeutralButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonBarPositiveButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonBarStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonStyleSmall,
            com.free.voice.translator.speak.all.languages.translator.R.attr.checkboxStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.checkedTextViewStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.colorAccent,
            com.free.voice.translator.speak.all.languages.translator.R.attr.colorBackgroundFloating,
            com.free.voice.translator.speak.all.languages.translator.R.attr.colorButtonNormal,
            com.free.voice.translator.speak.all.languages.translator.R.attr.colorControlActivated,
            com.free.voice.translator.speak.all.languages.translator.R.attr.colorControlHighlight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.colorControlNormal,
            com.free.voice.translator.speak.all.languages.translator.R.attr.colorError,
            com.free.voice.translator.speak.all.languages.translator.R.attr.colorPrimary,
            com.free.voice.translator.speak.all.languages.translator.R.attr.colorPrimaryDark,
            com.free.voice.translator.speak.all.languages.translator.R.attr.colorSwitchThumbNormal,
            com.free.voice.translator.speak.all.languages.translator.R.attr.controlBackground,
            com.free.voice.translator.speak.all.languages.translator.R.attr.dialogCornerRadius,
            com.free.voice.translator.speak.all.languages.translator.R.attr.dialogPreferredPadding,
            com.free.voice.translator.speak.all.languages.translator.R.attr.dialogTheme,
            com.free.voice.translator.speak.all.languages.translator.R.attr.dividerHorizontal,
            com.free.voice.translator.speak.all.languages.translator.R.attr.dividerVertical,
            com.free.voice.translator.speak.all.languages.translator.R.attr.dropDownListViewStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.dropdownListPreferredItemHeight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.editTextBackground,
            com.free.voice.translator.speak.all.languages.translator.R.attr.editTextColor,
            com.free.voice.translator.speak.all.languages.translator.R.attr.editTextStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.homeAsUpIndicator,
            com.free.voice.translator.speak.all.languages.translator.R.attr.imageButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listChoiceBackgroundIndicator,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listChoiceIndicatorMultipleAnimated,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listChoiceIndicatorSingleAnimated,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listDividerAlertDialog,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listMenuViewStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listPopupWindowStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listPreferredItemHeight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listPreferredItemHeightLarge,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listPreferredItemHeightSmall,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listPreferredItemPaddingEnd,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listPreferredItemPaddingLeft,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listPreferredItemPaddingRight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.listPreferredItemPaddingStart,
            com.free.voice.translator.speak.all.languages.translator.R.attr.panelBackground,
            com.free.voice.translator.speak.all.languages.translator.R.attr.panelMenuListTheme,
            com.free.voice.translator.speak.all.languages.translator.R.attr.panelMenuListWidth,
            com.free.voice.translator.speak.all.languages.translator.R.attr.popupMenuStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.popupWindowStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.radioButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.ratingBarStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.ratingBarStyleIndicator,
            com.free.voice.translator.speak.all.languages.translator.R.attr.ratingBarStyleSmall,
            com.free.voice.translator.speak.all.languages.translator.R.attr.searchViewStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.seekBarStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.selectableItemBackground,
            com.free.voice.translator.speak.all.languages.translator.R.attr.selectableItemBackgroundBorderless,
            com.free.voice.translator.speak.all.languages.translator.R.attr.spinnerDropDownItemStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.spinnerStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.switchStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textAppearanceLargePopupMenu,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textAppearanceListItem,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textAppearanceListItemSecondary,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textAppearanceListItemSmall,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textAppearancePopupMenuHeader,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textAppearanceSearchResultSubtitle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textAppearanceSearchResultTitle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textAppearanceSmallPopupMenu,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textColorAlertDialogListItem,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textColorSearchUrl,
            com.free.voice.translator.speak.all.languages.translator.R.attr.toolbarNavigationButtonStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.toolbarStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.tooltipForegroundColor,
            com.free.voice.translator.speak.all.languages.translator.R.attr.tooltipFrameBackground,
            com.free.voice.translator.speak.all.languages.translator.R.attr.viewInflaterClass,
            com.free.voice.translator.speak.all.languages.translator.R.attr.windowActionBar,
            com.free.voice.translator.speak.all.languages.translator.R.attr.windowActionBarOverlay,
            com.free.voice.translator.speak.all.languages.translator.R.attr.windowActionModeOverlay,
            com.free.voice.translator.speak.all.languages.translator.R.attr.windowFixedHeightMajor,
            com.free.voice.translator.speak.all.languages.translator.R.attr.windowFixedHeightMinor,
            com.free.voice.translator.speak.all.languages.translator.R.attr.windowFixedWidthMajor,
            com.free.voice.translator.speak.all.languages.translator.R.attr.windowFixedWidthMinor,
            com.free.voice.translator.speak.all.languages.translator.R.attr.windowMinWidthMajor,
            com.free.voice.translator.speak.all.languages.translator.R.attr.windowMinWidthMinor,
            com.free.voice.translator.speak.all.languages.translator.R.attr.windowNoTitle};
    /**
     * Single-entry array holding the application's stacking attribute at position 0.
     */
    public static final int[] ButtonBarLayout = {com.free.voice.translator.speak.all.languages.translator.R.attr.allowStacking};
    /**
     * Pairs the platform check mark attribute with the application's compat check mark and its
     * tint attributes.
     */
    public static final int[] CheckedTextView = {android.R.attr.checkMark,
            com.free.voice.translator.speak.all.languages.translator.R.attr.checkMarkCompat,
            com.free.voice.translator.speak.all.languages.translator.R.attr.checkMarkTint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.checkMarkTintMode};
    /**
     * Pairs the platform button attribute with the application's compat button and its tint
     * attributes, in the same layout as the check mark array above.
     */
    public static final int[] CompoundButton = {android.R.attr.button,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonCompat,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonTint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonTintMode};
    /**
     * Holds only application attributes for arrow, bar and spacing sizes, eight positions.
     */
    public static final int[] DrawerArrowToggle = {com.free.voice.translator.speak.all.languages.translator.R.attr.arrowHeadLength,
            com.free.voice.translator.speak.all.languages.translator.R.attr.arrowShaftLength,
            com.free.voice.translator.speak.all.languages.translator.R.attr.barLength,
            com.free.voice.translator.speak.all.languages.translator.R.attr.color,
            com.free.voice.translator.speak.all.languages.translator.R.attr.drawableSize,
            com.free.voice.translator.speak.all.languages.translator.R.attr.gapBetweenBars,
            com.free.voice.translator.speak.all.languages.translator.R.attr.spinBars,
            com.free.voice.translator.speak.all.languages.translator.R.attr.thickness};
    /**
     * Lists five platform layout attributes before four application divider and measuring
     * attributes.
     */
    public static final int[] LinearLayoutCompat = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned,
            android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum,
            com.free.voice.translator.speak.all.languages.translator.R.attr.divider,
            com.free.voice.translator.speak.all.languages.translator.R.attr.dividerPadding,
            com.free.voice.translator.speak.all.languages.translator.R.attr.measureWithLargestChild,
            com.free.voice.translator.speak.all.languages.translator.R.attr.showDividers};
    /**
     * Holds two platform drop-down offset attributes, horizontal at position 0 and vertical at
     * position 1.
     */
    public static final int[] ListPopupWindow = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    /**
     * Holds only platform menu attributes, six of them, with enabled at position 0.
     */
    public static final int[] MenuGroup = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * Lists thirteen platform menu item attributes before the application's action, modifier, tint
     * and tooltip attributes.
     */
    public static final int[] MenuItem = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionLayout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionProviderClass,
            com.free.voice.translator.speak.all.languages.translator.R.attr.actionViewClass,
            com.free.voice.translator.speak.all.languages.translator.R.attr.alphabeticModifiers,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentDescription,
            com.free.voice.translator.speak.all.languages.translator.R.attr.iconTint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.iconTintMode,
            com.free.voice.translator.speak.all.languages.translator.R.attr.numericModifiers,
            com.free.voice.translator.speak.all.languages.translator.R.attr.showAsAction,
            com.free.voice.translator.speak.all.languages.translator.R.attr.tooltipText};
    /**
     * Holds platform menu styling attributes, then two application attributes for icon spacing and
     * the sub-menu arrow.
     */
    public static final int[] MenuView = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground,
            android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha,
            com.free.voice.translator.speak.all.languages.translator.R.attr.preserveIconSpacing,
            com.free.voice.translator.speak.all.languages.translator.R.attr.subMenuArrow};
    /**
     * Two platform popup attributes followed by the application's anchor overlap attribute.
     */
    public static final int[] PopupWindow = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.overlapAnchor};
    /**
     * Holds two application padding attributes and no platform ones.
     */
    public static final int[] RecycleListView = {com.free.voice.translator.speak.all.languages.translator.R.attr.paddingBottomNoButtons,
            com.free.voice.translator.speak.all.languages.translator.R.attr.paddingTopNoTitle};
    /**
     * Starts with seven platform text and input attributes, then the application's icon, hint and
     * layout attributes.
     */
    public static final int[] SearchView = {android.R.attr.textAppearance, android.R.attr.focusable, android.R.attr.maxWidth,
            android.R.attr.text, android.R.attr.hint, android.R.attr.inputType, android.R.attr.imeOptions,
            com.free.voice.translator.speak.all.languages.translator.R.attr.animateMenuItems,
            com.free.voice.translator.speak.all.languages.translator.R.attr.animateNavigationIcon,
            com.free.voice.translator.speak.all.languages.translator.R.attr.autoShowKeyboard,
            com.free.voice.translator.speak.all.languages.translator.R.attr.closeIcon,
            com.free.voice.translator.speak.all.languages.translator.R.attr.commitIcon,
            com.free.voice.translator.speak.all.languages.translator.R.attr.defaultQueryHint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.goIcon,
            com.free.voice.translator.speak.all.languages.translator.R.attr.headerLayout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.hideNavigationIcon,
            com.free.voice.translator.speak.all.languages.translator.R.attr.iconifiedByDefault,
            com.free.voice.translator.speak.all.languages.translator.R.attr.layout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.queryBackground,
            com.free.voice.translator.speak.all.languages.translator.R.attr.queryHint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.searchHintIcon,
            com.free.voice.translator.speak.all.languages.translator.R.attr.searchIcon,
            com.free.voice.translator.speak.all.languages.translator.R.attr.searchPrefixText,
            com.free.voice.translator.speak.all.languages.translator.R.attr.submitBackground,
            com.free.voice.translator.speak.all.languages.translator.R.attr.suggestionRowLayout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.useDrawerArrowDrawable,
            com.free.voice.translator.speak.all.languages.translator.R.attr.voiceIcon};
    /**
     * Four platform spinner attributes followed by the application's popup theme at position 4.
     */
    public static final int[] Spinner = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt,
            android.R.attr.dropDownWidth, com.free.voice.translator.speak.all.languages.translator.R.attr.popupTheme};
    /**
     * Starts with three platform switch attributes, then the application's text, track and thumb
     * attributes.
     */
    public static final int[] SwitchCompat = {android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb,
            com.free.voice.translator.speak.all.languages.translator.R.attr.showText,
            com.free.voice.translator.speak.all.languages.translator.R.attr.splitTrack,
            com.free.voice.translator.speak.all.languages.translator.R.attr.switchMinWidth,
            com.free.voice.translator.speak.all.languages.translator.R.attr.switchPadding,
            com.free.voice.translator.speak.all.languages.translator.R.attr.switchTextAppearance,
            com.free.voice.translator.speak.all.languages.translator.R.attr.thumbTextPadding,
            com.free.voice.translator.speak.all.languages.translator.R.attr.thumbTint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.thumbTintMode,
            com.free.voice.translator.speak.all.languages.translator.R.attr.track,
            com.free.voice.translator.speak.all.languages.translator.R.attr.trackTint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.trackTintMode};
    /**
     * Contains both the platform fontFamily and the application's fontFamily; they are separate
     * resource IDs at separate positions, so reading one position does not give the other.
     */
    public static final int[] TextAppearance = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontFamily,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontVariationSettings,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textAllCaps,
            com.free.voice.translator.speak.all.languages.translator.R.attr.textLocale};
    /**
     * Starts with platform gravity and minimum height, then the application's insets, margins,
     * icons and text attributes.
     */
    public static final int[] Toolbar = {android.R.attr.gravity, android.R.attr.minHeight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.buttonGravity,
            com.free.voice.translator.speak.all.languages.translator.R.attr.collapseContentDescription,
            com.free.voice.translator.speak.all.languages.translator.R.attr.collapseIcon,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetEnd,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetEndWithActions,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetLeft,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetRight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetStart,
            com.free.voice.translator.speak.all.languages.translator.R.attr.contentInsetStartWithNavigation,
            com.free.voice.translator.speak.all.languages.translator.R.attr.logo,
            com.free.voice.translator.speak.all.languages.translator.R.attr.logoDescription,
            com.free.voice.translator.speak.all.languages.translator.R.attr.maxButtonHeight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.menu,
            com.free.voice.translator.speak.all.languages.translator.R.attr.navigationContentDescription,
            com.free.voice.translator.speak.all.languages.translator.R.attr.navigationIcon,
            com.free.voice.translator.speak.all.languages.translator.R.attr.popupTheme,
            com.free.voice.translator.speak.all.languages.translator.R.attr.subtitle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.subtitleTextAppearance,
            com.free.voice.translator.speak.all.languages.translator.R.attr.subtitleTextColor,
            com.free.voice.translator.speak.all.languages.translator.R.attr.title,
            com.free.voice.translator.speak.all.languages.translator.R.attr.titleMargin,
            com.free.voice.translator.speak.all.languages.translator.R.attr.titleMarginBottom,
            com.free.voice.translator.speak.all.languages.translator.R.attr.titleMarginEnd,
            com.free.voice.translator.speak.all.languages.translator.R.attr.titleMarginStart,
            com.free.voice.translator.speak.all.languages.translator.R.attr.titleMarginTop,
            com.free.voice.translator.speak.all.languages.translator.R.attr.titleMargins,
            com.free.voice.translator.speak.all.languages.translator.R.attr.titleTextAppearance,
            com.free.voice.translator.speak.all.languages.translator.R.attr.titleTextColor};
    /**
     * Holds both the platform theme attribute at position 0 and the application's theme attribute
     * at the last position; they are different IDs.
     */
    public static final int[] View = {android.R.attr.theme, android.R.attr.focusable,
            com.free.voice.translator.speak.all.languages.translator.R.attr.paddingEnd,
            com.free.voice.translator.speak.all.languages.translator.R.attr.paddingStart,
            com.free.voice.translator.speak.all.languages.translator.R.attr.theme};
    /**
     * Platform background at position 0, then the application's background tint and tint mode.
     */
    public static final int[] ViewBackgroundHelper = {android.R.attr.background,
            com.free.voice.translator.speak.all.languages.translator.R.attr.backgroundTint,
            com.free.voice.translator.speak.all.languages.translator.R.attr.backgroundTintMode};
    /**
     * Three platform attributes: id, layout and inflated id, in that order.
     */
    public static final int[] ViewStubCompat = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    /**
     * Ready-made instances of this class; with no instance fields, each acts the same whichever
     * one is used.
     */
    public static final TinkUtils primaryInstance = new TinkUtils();
    public static final TinkUtils secondaryInstance = new TinkUtils();
    public static final TinkUtils tertiaryInstance = new TinkUtils();
    public static final TinkUtils quaternaryInstance = new TinkUtils();
    /**
     * Fifteen reserved names, listed in a fixed order.
     */
    public static final String[] reservedEventNames = {"firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"};
    /**
     * Fifteen suffixes, the same count as the names above, so any index from 0 to 14 is valid in
     * both arrays; some suffixes appear more than once.
     */
    public static final String[] reservedParamSuffixes = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    /**
     * Another instance of this class, interchangeable with the others in behaviour.
     */
    public static final TinkUtils quinaryInstance = new TinkUtils();
    /**
     * Built with a fixed integer argument, 0 here, 2 and 4 in the next two fields; the argument is
     * passed as written.
     */
    public static final CaseFunction caseFunction = new CaseFunction(0);
    public static final CaseListener caseListener = new CaseListener(2);
    public static final TinkUtils senaryInstance = new TinkUtils();
    public static final CaseSupplier caseSupplier = new CaseSupplier(4);
    public static final TinkUtils septenaryInstance = new TinkUtils();
    /**
     * Built with a null argument.
     */
    public static final MeasurementHandler measurementHandler = new MeasurementHandler(null);
    /**
     * Default instances created once when the class loads and then shared.
     */
    public static final DefaultProvider defaultProvider = new DefaultProvider();
    public static final DefaultFactory defaultFactory = new DefaultFactory();
    /**
     * Last of the eight instances of this class created at class load.
     */
    public static final TinkUtils octonaryInstance = new TinkUtils();

    // Collects status, id, type and output prefix of every key, plus the primary key id.
    public static MonitoringInfo toMonitoringInfo(KeysetPrimitives primitives) {
        // A fresh builder is created per call, so no keyset info leaks from one call into the
        // next.
        KeysetBuilder builder = new KeysetBuilder(3);
        Annotations annotations = (Annotations) primitives.annotations;
        // A null entries list is how the builder marks that build() has already run, as its
        // messages state; each setter step repeats this guard before touching the builder.
        if ((ArrayList) builder.entries == null) {
            throw new IllegalStateException("setAnnotations cannot be called after build()");
        }
        // Annotations are copied over first, before any entry is added.
        builder.annotations = annotations;
        // The keyset groups its entries into lists; each list is walked in turn and every entry in
        // every list is added, so an empty keyset yields info with no entries.
        Iterator iterator = primitives.entryLists().iterator();
        while (iterator.hasNext()) {
            for (KeysetEntry entry : (List<KeysetEntry>) iterator.next()) {
                // Stored statuses are shifted by 2 before matching: a stored 3 gives 1 and maps to
                // ENABLED, 4 gives 2 and maps to DISABLED, 5 gives 3 and maps to DESTROYED.
                int i = entry.status - 2;
                KeyStatus status;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            // Any other stored status, such as 2 (giving 0) or 6 (giving 4), stops
                            // the whole conversion with an exception, so a single bad entry
                            // prevents any info being returned.
                            throw new IllegalStateException("Unknown key status");
                        }
                        status = KeyStatus.DESTROYED;
                    } else {
                        status = KeyStatus.DISABLED;
                    }
                } else {
                    status = KeyStatus.ENABLED;
                }
                int keyId = entry.keyId;
                String keyType = entry.keyType;
                // Drops the shared type URL prefix
                if (keyType.startsWith("type.googleapis.com/google.crypto.")) {
                    // The prefix is exactly 34 characters long, so the substring keeps just the
                    // text after it; type names without the prefix pass through unchanged.
                    keyType = keyType.substring(34);
                }
                // The output prefix type is turned into its printable name before being stored.
                String prefix = Encoder.outputPrefixName(entry.outputPrefixType);
                ArrayList entries = (ArrayList) builder.entries;
                // The guard is checked again inside the loop, per entry, before each add.
                if (entries == null) {
                    throw new IllegalStateException("addEntry cannot be called after build()");
                }
                // Each entry records status, key id, shortened type name and prefix name, in the
                // order the entries were walked.
                entries.add(new KeysetInfoEntry(status, keyId, keyType, prefix));
            }
        }
        // The primary key id is set only when the keyset has a primary entry; with none, the
        // builder keeps whatever primary id it holds by default.
        KeysetEntry primary = (KeysetEntry) primitives.primaryEntry;
        if (primary != null) {
            int keyId = primary.keyId;
            if ((ArrayList) builder.entries == null) {
                throw new IllegalStateException("setPrimaryKeyId cannot be called after build()");
            }
            builder.primaryKeyId = keyId;
        }
        // Building can fail with a checked security exception; it is rethrown unchecked, so
        // callers of this method need no throws clause.
        try {
            return builder.build();
        } catch (GeneralSecurityException exception) {
            throw new IllegalStateException(exception);
        }
    }

    /**
     * Returns the current value held by the shared keyset handle object, read fresh on each call.
     */
    @Override
    public Object get() {
        FlagHolder holder = FlagRegistry.holder;
        return KeysetHandles.INSTANCE.current().value();
    }

    /**
     * Converts a serialized key template into AES-GCM parameters; the check order is type URL,
     * then parse, then version, so a wrong URL is reported before any bytes are parsed.
     */
    @Override
    public KeyParameters parseParameters(SerializedParameters serialized) throws GeneralSecurityException {
        ProtoSerialization serialization = (ProtoSerialization) serialized;
        ParametersParser parser = AesGcmSerialization.parametersParser;
        // A wrong type URL raises IllegalArgumentException rather than the declared
        // GeneralSecurityException, so callers that catch only the latter will not catch it.
        if (!serialization.keyTemplate.typeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters: "
                    .concat(String.valueOf(serialization.keyTemplate.typeUrl())));
        }
        AesGcmKeyFormat format;
        try {
            if (false) {
                throw (ParseException) null;
            }
            // The template's value bytes are parsed as a key format with no extensions.
            format = AesGcmKeyFormat.parseFrom(serialization.keyTemplate.value(), ExtensionRegistry.EMPTY);
        } catch (ParseException exception) {
            // Any parse failure is turned into a GeneralSecurityException that keeps the original
            // as its cause.
            throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", exception);
        }
        // Only format version 0 is accepted; any other version is rejected before a builder is
        // made.
        if (format.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        AesGcmParametersBuilder paramsBuilder = new AesGcmParametersBuilder();
        // Key size is the only size taken from the serialized format.
        paramsBuilder.setKeySizeBytes(format.getKeySize());
        // IV and tag sizes are fixed at 12 and 16 bytes for every template, whatever the
        // serialized format holds.
        paramsBuilder.ivSizeBytes = 12;
        paramsBuilder.tagSizeBytes = 16;
        // The variant comes from the template's output prefix type, so the same key format can
        // yield different variants.
        paramsBuilder.variant = AesGcmSerialization.toVariant(serialization.keyTemplate.outputPrefixType());
        // Building the parameters applies the builder's own checks, such as on the key size set
        // above.
        return paramsBuilder.build();
    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false and returns
     * quietly when it is true.
     */
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Wraps a throwable in a failure value returned as a plain Object, so it can be stored where
     * an ordinary result would go; throwOnFailure below reverses the wrapping.
     */
    public static final Object createFailure(Throwable exception) {
        // A null throwable is rejected here, before any failure is built, so a failure always
        // carries a non-null exception.
        NullChecks.checkParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    // Maps a primitive class to its boxed counterpart.
    public static final Class getJavaObjectType(KClassifier kClass) {
        // The receiver is checked for null first, then cast to the concrete class implementation;
        // another implementation would fail the cast.
        NullChecks.checkParameter(kClass, "<this>");
        Class type = ((KClassImpl) kClass).getJavaClass();
        // Non-primitive classes, such as String or an array type, are returned as they are.
        if (!type.isPrimitive()) {
            return type;
        }
        // Matches on the primitive's name: for example int maps to Integer and void to Void; the
        // nine cases cover every class whose isPrimitive check is true, void included.
        switch (type.getName()) {
            case "double":
                type = Double.class;
                break;
            case "int":
                type = Integer.class;
                break;
            case "byte":
                type = Byte.class;
                break;
            case "char":
                type = Character.class;
                break;
            case "long":
                type = Long.class;
                break;
            case "void":
                type = Void.class;
                break;
            case "boolean":
                type = Boolean.class;
                break;
            case "float":
                type = Float.class;
                break;
            case "short":
                type = Short.class;
                break;
            // Leaves the class unchanged when its name matches none of the cases.
            default:
                break;
        }
        return type;
    }

    /**
     * Does nothing for an ordinary value; for a failure value, throws the exception that
     * createFailure wrapped, so the pair round-trips a failure through an Object slot.
     */
    public static final void throwOnFailure(Object value) {
        try {
            if (value instanceof Result.Failure) {
                // The throw is caught just below only so it can be rethrown through the helper
                // that skips checked-exception declarations.
                throw ((Result.Failure) value).exception;
            }
        } catch (Throwable thrown) {
            // The helper never returns normally; the throw keyword lets the compiler treat this
            // path as ending here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the next value in a cycle of fifteen: 0 to 13 give the value plus one, for example
     * 13 gives 14, and 14 or any value outside 0 to 13, negatives included, gives 0.
     */
    public static int incrementIndex(int i) {
        // Starting at 0 and calling repeatedly yields 1, 2, through 14, then 0 again; no input can
        // produce a value above 14.
        return i == 0 ? 1 : i == 1 ? 2 : i == 2 ? 3 : i == 3 ? 4 : i == 4 ? 5 : i == 5 ? 6 : i == 6 ? 7 : i == 7 ? 8 : i == 8 ? 9 : i == 9 ? 10 : i == 10 ? 11 : i == 11 ? 12 : i == 12 ? 13 : i == 13 ? 14 : 0;
    }

    /**
     * The given value must be a ServiceHolder, otherwise the cast throws; its dispatch method is
     * called once per accept.
     */
    @Override
    public void accept(Object value) {
        ((ServiceHolder) value).dispatch();
    }

    /**
     * Hands the container straight to the analytics connector's component factory and returns
     * whatever it builds.
     */
    @Override
    public Object create(ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is inferred as an unchecked type at the call site, so the compiler
        // asks for no declaration even when the throwable is a checked exception.
        throw (T) thrown;
    }
}
