/*
 * Empty Dagger module whose only content is the included ApplicationModule.
 */
package com.landetro.express.modules

import dagger.Module

@Module(includes = [ApplicationModule::class])
class FiscalModule {

}
