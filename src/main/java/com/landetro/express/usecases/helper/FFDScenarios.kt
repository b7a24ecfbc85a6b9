package com.landetro.express.usecases.helper
