package com.landetro.express.viewmodel
