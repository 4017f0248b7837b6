/*
 * Builds 49 fixed TextStyle presets once, when the class is initialized, and hands them out
 * through one shared registry object. The static block reads font size, font weight, font family
 * and line height values from TimeSettings.instance and passes them into the same 20-argument
 * TextStyle constructor shape each time. Presets come in runs: sixteen use getFontFamilyOne with
 * weights Three and Four, and thirty-three use getFontFamilyTwo with weights Two, One and Five.
 * Callers reach presets only through `instance` and its getters, and each getter returns the
 * object built during initialization.
 */
package app.theme;

import app.text.TextStyle;

/**
 * Holds predefined text style presets (Preset one, two, ...).
 */
public final class PresetRegistry {
  /**
   * Declared before the preset fields, so static initialization runs the private constructor
   * before the static block assigns any preset. That order is harmless only while the constructor
   * reads no preset; if it did, it would see null. The private constructor means this is the only
   * object the class itself creates.
   */
  public static final PresetRegistry instance = new PresetRegistry();

  /**
   * Presets one to eight share getFontWeightThree and getFontFamilyOne and differ only in the size
   * and line height getters they read.
   */
  private static final TextStyle presetOne;
  private static final TextStyle presetTwo;
  private static final TextStyle presetThree;
  private static final TextStyle presetFour;
  private static final TextStyle presetFive;
  private static final TextStyle presetSix;
  private static final TextStyle presetSeven;
  private static final TextStyle presetEight;
  /**
   * Presets nine to sixteen repeat the size and line height pairs of one to eight, in the same
   * order, with getFontWeightFour instead. For example, preset nine mirrors preset one, offset by
   * eight.
   */
  private static final TextStyle presetNine;
  private static final TextStyle presetTen;
  private static final TextStyle presetEleven;
  private static final TextStyle presetTwelve;
  private static final TextStyle presetThirteen;
  private static final TextStyle presetFourteen;
  private static final TextStyle presetFifteen;
  private static final TextStyle presetSixteen;
  /**
   * Presets seventeen to thirty-one switch to getFontFamilyTwo with getFontWeightTwo and step
   * through sizes Four to Eighteen, one size per preset.
   */
  private static final TextStyle presetSeventeen;
  private static final TextStyle presetEighteen;
  private static final TextStyle presetNineteen;
  private static final TextStyle presetTwenty;
  private static final TextStyle presetTwentyOne;
  private static final TextStyle presetTwentyTwo;
  private static final TextStyle presetTwentyThree;
  private static final TextStyle presetTwentyFour;
  private static final TextStyle presetTwentyFive;
  private static final TextStyle presetTwentySix;
  private static final TextStyle presetTwentySeven;
  private static final TextStyle presetTwentyEight;
  private static final TextStyle presetTwentyNine;
  private static final TextStyle presetThirty;
  private static final TextStyle presetThirtyOne;
  /**
   * Presets thirty-two to forty-six repeat the fifteen size and line height pairs of seventeen to
   * thirty-one with getFontWeightOne, so preset N here mirrors preset N minus fifteen.
   */
  private static final TextStyle presetThirtyTwo;
  private static final TextStyle presetThirtyThree;
  private static final TextStyle presetThirtyFour;
  private static final TextStyle presetThirtyFive;
  private static final TextStyle presetThirtySix;
  private static final TextStyle presetThirtySeven;
  private static final TextStyle presetThirtyEight;
  private static final TextStyle presetThirtyNine;
  private static final TextStyle presetForty;
  private static final TextStyle presetFortyOne;
  private static final TextStyle presetFortyTwo;
  private static final TextStyle presetFortyThree;
  private static final TextStyle presetFortyFour;
  private static final TextStyle presetFortyFive;
  private static final TextStyle presetFortySix;
  /**
   * Presets forty-seven to forty-nine use getFontWeightFive with the three largest size and line
   * height pairs of the family-two runs.
   */
  private static final TextStyle presetFortySeven;
  private static final TextStyle presetFortyEight;
  private static final TextStyle presetFortyNine;

  static {
    // TimeSettings.instance is read once, here, and every getter result is captured into final
    // fields; later changes behind those getters do not reach already built presets. If `s` is
    // null or any getter throws, class initialization fails with ExceptionInInitializerError, and
    // later use of the class fails as well.
    TimeSettings s = TimeSettings.instance;
    // Every constructor call below has the same layout. Positions one, eight and twelve are 0L,
    // position nineteen is the int 196569, and positions two, three, six and seventeen come from
    // the size, weight, family and line height getters. All other positions are null. Only those
    // four getter choices tell presets apart.
    presetOne = new TextStyle(
        0L,
        s.getFontSizeOne(),
        s.getFontWeightThree(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightOne(),
        null,
        196569,
        null
    );
    // Same as preset one except for size Two and line height Two.
    presetTwo = new TextStyle(
        0L,
        s.getFontSizeTwo(),
        s.getFontWeightThree(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightTwo(),
        null,
        196569,
        null
    );
    // Size Three is paired with line height Four, not Three. From here the first family's line
    // height runs one step ahead of its size.
    presetThree = new TextStyle(
        0L,
        s.getFontSizeThree(),
        s.getFontWeightThree(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFour(),
        null,
        196569,
        null
    );
    // Size Four pairs with line height Five, following the same one-step offset as preset three.
    presetFour = new TextStyle(
        0L,
        s.getFontSizeFour(),
        s.getFontWeightThree(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFive(),
        null,
        196569,
        null
    );
    // Size Five with line height Six; the offset between size and line height getter stays at one.
    presetFive = new TextStyle(
        0L,
        s.getFontSizeFive(),
        s.getFontWeightThree(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSix(),
        null,
        196569,
        null
    );
    // Size Six is skipped: this preset reads getFontSizeSeven, paired with getLineHeightSeven.
    presetSix = new TextStyle(
        0L,
        s.getFontSizeSeven(),
        s.getFontWeightThree(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSeven(),
        null,
        196569,
        null
    );
    // Jumps to size Nine with line height Ten, skipping size Eight and line heights Eight and Nine
    // in this family.
    presetSeven = new TextStyle(
        0L,
        s.getFontSizeNine(),
        s.getFontWeightThree(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightTen(),
        null,
        196569,
        null
    );
    // Largest preset of the weight-Three run: size Eleven with line height Thirteen.
    presetEight = new TextStyle(
        0L,
        s.getFontSizeEleven(),
        s.getFontWeightThree(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightThirteen(),
        null,
        196569,
        null
    );
    // Identical to preset one except that it reads getFontWeightFour; the two differ in that one
    // argument only.
    presetNine = new TextStyle(
        0L,
        s.getFontSizeOne(),
        s.getFontWeightFour(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightOne(),
        null,
        196569,
        null
    );
    // Mirrors preset two: size Two, line height Two, weight Four.
    presetTen = new TextStyle(
        0L,
        s.getFontSizeTwo(),
        s.getFontWeightFour(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightTwo(),
        null,
        196569,
        null
    );
    // Mirrors preset three, keeping the size Three with line height Four pairing.
    presetEleven = new TextStyle(
        0L,
        s.getFontSizeThree(),
        s.getFontWeightFour(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFour(),
        null,
        196569,
        null
    );
    presetTwelve = new TextStyle(
        0L,
        s.getFontSizeFour(),
        s.getFontWeightFour(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFive(),
        null,
        196569,
        null
    );
    presetThirteen = new TextStyle(
        0L,
        s.getFontSizeFive(),
        s.getFontWeightFour(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSix(),
        null,
        196569,
        null
    );
    // Mirrors preset six, so it also reads size Seven rather than Six.
    presetFourteen = new TextStyle(
        0L,
        s.getFontSizeSeven(),
        s.getFontWeightFour(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSeven(),
        null,
        196569,
        null
    );
    presetFifteen = new TextStyle(
        0L,
        s.getFontSizeNine(),
        s.getFontWeightFour(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightTen(),
        null,
        196569,
        null
    );
    // Closes the family-one presets with size Eleven and line height Thirteen, as preset eight
    // does.
    presetSixteen = new TextStyle(
        0L,
        s.getFontSizeEleven(),
        s.getFontWeightFour(),
        null,
        null,
        s.getFontFamilyOne(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightThirteen(),
        null,
        196569,
        null
    );
    // First family-two preset. It pairs size Four with line height One, whereas preset four pairs
    // size Four with line height Five, so equal size getters do not imply equal line heights
    // across families.
    presetSeventeen = new TextStyle(
        0L,
        s.getFontSizeFour(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightOne(),
        null,
        196569,
        null
    );
    presetEighteen = new TextStyle(
        0L,
        s.getFontSizeFive(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightTwo(),
        null,
        196569,
        null
    );
    // First preset to read getFontSizeSix and getLineHeightThree; the family-one presets read
    // neither.
    presetNineteen = new TextStyle(
        0L,
        s.getFontSizeSix(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightThree(),
        null,
        196569,
        null
    );
    presetTwenty = new TextStyle(
        0L,
        s.getFontSizeSeven(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFour(),
        null,
        196569,
        null
    );
    // Size Eight with line height Five keeps the fixed gap of three between the size and line
    // height getter numbers used so far in this run.
    presetTwentyOne = new TextStyle(
        0L,
        s.getFontSizeEight(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFive(),
        null,
        196569,
        null
    );
    presetTwentyTwo = new TextStyle(
        0L,
        s.getFontSizeNine(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSix(),
        null,
        196569,
        null
    );
    presetTwentyThree = new TextStyle(
        0L,
        s.getFontSizeTen(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSeven(),
        null,
        196569,
        null
    );
    // Size Eleven with line height Eight; the same size in preset eight is paired with line height
    // Thirteen.
    presetTwentyFour = new TextStyle(
        0L,
        s.getFontSizeEleven(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightEight(),
        null,
        196569,
        null
    );
    presetTwentyFive = new TextStyle(
        0L,
        s.getFontSizeTwelve(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightNine(),
        null,
        196569,
        null
    );
    presetTwentySix = new TextStyle(
        0L,
        s.getFontSizeThirteen(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightTen(),
        null,
        196569,
        null
    );
    presetTwentySeven = new TextStyle(
        0L,
        s.getFontSizeFourteen(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightEleven(),
        null,
        196569,
        null
    );
    presetTwentyEight = new TextStyle(
        0L,
        s.getFontSizeFifteen(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightTwelve(),
        null,
        196569,
        null
    );
    // The line height sequence skips Thirteen here, so size Sixteen pairs with line height
    // Fourteen and the gap between the getter numbers narrows from three to two for the rest of
    // the run.
    presetTwentyNine = new TextStyle(
        0L,
        s.getFontSizeSixteen(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFourteen(),
        null,
        196569,
        null
    );
    presetThirty = new TextStyle(
        0L,
        s.getFontSizeSeventeen(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFifteen(),
        null,
        196569,
        null
    );
    // Last of the weight-Two run: size Eighteen with line height Sixteen.
    presetThirtyOne = new TextStyle(
        0L,
        s.getFontSizeEighteen(),
        s.getFontWeightTwo(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSixteen(),
        null,
        196569,
        null
    );
    // Mirrors preset seventeen with getFontWeightOne; size, family and line height are unchanged.
    presetThirtyTwo = new TextStyle(
        0L,
        s.getFontSizeFour(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightOne(),
        null,
        196569,
        null
    );
    presetThirtyThree = new TextStyle(
        0L,
        s.getFontSizeFive(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightTwo(),
        null,
        196569,
        null
    );
    // Mirrors preset nineteen: size Six with line height Three, weight One.
    presetThirtyFour = new TextStyle(
        0L,
        s.getFontSizeSix(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightThree(),
        null,
        196569,
        null
    );
    presetThirtyFive = new TextStyle(
        0L,
        s.getFontSizeSeven(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFour(),
        null,
        196569,
        null
    );
    presetThirtySix = new TextStyle(
        0L,
        s.getFontSizeEight(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFive(),
        null,
        196569,
        null
    );
    presetThirtySeven = new TextStyle(
        0L,
        s.getFontSizeNine(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSix(),
        null,
        196569,
        null
    );
    presetThirtyEight = new TextStyle(
        0L,
        s.getFontSizeTen(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSeven(),
        null,
        196569,
        null
    );
    // Mirrors preset twenty-four: size Eleven with line height Eight.
    presetThirtyNine = new TextStyle(
        0L,
        s.getFontSizeEleven(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightEight(),
        null,
        196569,
        null
    );
    presetForty = new TextStyle(
        0L,
        s.getFontSizeTwelve(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightNine(),
        null,
        196569,
        null
    );
    presetFortyOne = new TextStyle(
        0L,
        s.getFontSizeThirteen(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightTen(),
        null,
        196569,
        null
    );
    presetFortyTwo = new TextStyle(
        0L,
        s.getFontSizeFourteen(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightEleven(),
        null,
        196569,
        null
    );
    presetFortyThree = new TextStyle(
        0L,
        s.getFontSizeFifteen(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightTwelve(),
        null,
        196569,
        null
    );
    // Mirrors preset twenty-nine, including the skip from line height Twelve to Fourteen.
    presetFortyFour = new TextStyle(
        0L,
        s.getFontSizeSixteen(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFourteen(),
        null,
        196569,
        null
    );
    presetFortyFive = new TextStyle(
        0L,
        s.getFontSizeSeventeen(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFifteen(),
        null,
        196569,
        null
    );
    // Last of the weight-One run, matching preset thirty-one apart from weight.
    presetFortySix = new TextStyle(
        0L,
        s.getFontSizeEighteen(),
        s.getFontWeightOne(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSixteen(),
        null,
        196569,
        null
    );
    // Same size, family and line height as presets twenty-nine and forty-four. Only the weight
    // getter, Five, differs.
    presetFortySeven = new TextStyle(
        0L,
        s.getFontSizeSixteen(),
        s.getFontWeightFive(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFourteen(),
        null,
        196569,
        null
    );
    // Matches presets thirty and forty-five except for getFontWeightFive.
    presetFortyEight = new TextStyle(
        0L,
        s.getFontSizeSeventeen(),
        s.getFontWeightFive(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightFifteen(),
        null,
        196569,
        null
    );
    // Matches presets thirty-one and forty-six except for weight; this is the last field the
    // static block assigns.
    presetFortyNine = new TextStyle(
        0L,
        s.getFontSizeEighteen(),
        s.getFontWeightFive(),
        null,
        null,
        s.getFontFamilyTwo(),
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        s.getLineHeightSixteen(),
        null,
        196569,
        null
    );
  }

  /**
   * Empty, so running it early from the `instance` initializer, before any preset exists, causes
   * no null reads.
   */
  private PresetRegistry() {}

  /**
   * Reads the static field directly, so every call returns the same object built in the static
   * block, regardless of which reference to the registry is used.
   */
  public TextStyle getPresetOne() {
    return presetOne;
  }

  public TextStyle getPresetTwo() {
    return presetTwo;
  }

  public TextStyle getPresetThree() {
    return presetThree;
  }

  public TextStyle getPresetFour() {
    return presetFour;
  }

  /**
   * Returns the preset that differs from the one returned by getPresetOne only in its weight
   * getter.
   */
  public TextStyle getPresetNine() {
    return presetNine;
  }

  /**
   * Its result differs from getPresetTwo's only in weight.
   */
  public TextStyle getPresetTen() {
    return presetTen;
  }

  public TextStyle getPresetEleven() {
    return presetEleven;
  }

  public TextStyle getPresetTwelve() {
    return presetTwelve;
  }

  /**
   * Returns the weight-One counterpart of the preset from getPresetSeventeen.
   */
  public TextStyle getPresetThirtyTwo() {
    return presetThirtyTwo;
  }

  public TextStyle getPresetThirtyThree() {
    return presetThirtyThree;
  }

  /**
   * Size Seven with line height Four, the weight-One version of preset twenty.
   */
  public TextStyle getPresetThirtyFive() {
    return presetThirtyFive;
  }

  public TextStyle getPresetThirtySix() {
    return presetThirtySix;
  }

  /**
   * Size Nine with line height Six, family two; preset seven has the same size getter but line
   * height Ten.
   */
  public TextStyle getPresetThirtySeven() {
    return presetThirtySeven;
  }

  /**
   * The weight-Two counterpart of getPresetThirtyTwo's result: same size Four, line height One and
   * family.
   */
  public TextStyle getPresetSeventeen() {
    return presetSeventeen;
  }

  /**
   * Size Five with line height Two, family two; its weight-One twin is returned by
   * getPresetThirtyThree.
   */
  public TextStyle getPresetEighteen() {
    return presetEighteen;
  }
}
