package app.talnozo;

import l.m.ru;

/**
 * Helpers shared by the layout stages.
 */
class ModuleSupport {
  /**
   * Ends the option set's last section, so that items added later belong to none.
   */
  static ru prepareOptions(ru option) {
    option.c_10(null);
    return option;
  }

  /**
   * Converts seconds into milliseconds.
   */
  static long toDuration(int seconds) {
    return seconds * 1000L;
  }
}
